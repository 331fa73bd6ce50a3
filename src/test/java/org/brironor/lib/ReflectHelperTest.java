/*
 * Checks that ReflectHelper's call helpers return the invoked method's result, whether the class
 * is given as a Class or by name, and return null when the method or class is missing or the
 * target method throws.
 */
package org.brironor.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ReflectHelperTest {
	/**
	 * Parameter-type arrays for the method lookups, shared by the calls below.
	 */
	private static final Class<?>[] INT = {int.class};
	private static final Class<?>[] STRING = {String.class};

	@Test
	public void callsGiveTheMethodsResult() {
		assertEquals("ame", ReflectHelper.callMethod("game", "substring", INT, new Object[] {1}));
		assertEquals(42, ReflectHelper.callStaticMethod(Integer.class, "parseInt", STRING, new Object[] {"42"}));
		assertEquals(7, ReflectHelper.callStaticMethod("java.lang.Integer", "valueOf", INT, new Object[] {7}));
	}

	@Test
	public void failedCallsGiveNull() {
		assertNull(ReflectHelper.callMethod("game", "noSuchMethod", INT, new Object[] {1}));
		// substring(9) on a four-letter string throws inside the target, so this and the parseInt
		// of "x" cover the throwing path.
		assertNull(ReflectHelper.callMethod("game", "substring", INT, new Object[] {9}));
		assertNull(ReflectHelper.callStaticMethod(Integer.class, "noSuchMethod", STRING, new Object[] {"42"}));
		assertNull(ReflectHelper.callStaticMethod("org.brironor.lib.NoSuchClass", "valueOf", INT, new Object[] {7}));
		assertNull(ReflectHelper.callStaticMethod(Integer.class, "parseInt", STRING, new Object[] {"x"}));
		// Android's Log throws on a null message, which a failing method's wrapper exception has.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ReflectHelper")) {
			assertNotNull(item.msg);
		}
	}
}
