/*
 * Checks how IMSInfo maps the SIM's subscriber id to operator ids. getOperID differs from
 * getOperid1 and checkOperID: an unknown prefix gives -1 from getOperID but 0 from the other two.
 * An id with a leading space still gives 2 from getOperID, yet 0 from the other two.
 */
package org.brironor.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IMSInfoTest {

	@Test
	public void operatorFollowsTheImsiPrefix() {
		Context app = RuntimeEnvironment.getApplication();
		TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		// Prefixes 46000, 46002 and 46007 give 1; 46001 and 46006 give 2; 46003 and 46005 give 4.
		// The five-character "46000" is too short to match.
		String[] imsis = {"460001", "460021", "460071", "460011", "460061", "460031", "460051", "310260", "46000", " 460011"};
		int[] operIds = {1, 1, 1, 2, 2, 4, 4, -1, -1, 2};
		int[] checkedIds = {1, 1, 1, 2, 2, 4, 4, 0, 0, 0};
		for (int i = 0; i < imsis.length; i++) {
			shadowOf(telephony).setSubscriberId(imsis[i]);
			IMSInfo info = IMSInfo.getIMSInfo(app);
			assertEquals(imsis[i], info.getImsi());
			assertEquals(imsis[i], operIds[i], info.getOperID());
			assertEquals(imsis[i], checkedIds[i], info.getOperid1());
			assertEquals(checkedIds[i], IMSInfo.checkOperID(imsis[i]));
		}
		// A null subscriber id leaves no chip name and operator -1, and checkOperID(null) answers
		// 0 without throwing.
		shadowOf(telephony).setSubscriberId(null);
		IMSInfo none = IMSInfo.getIMSInfo(app);
		assertNull(none.getChipname());
		assertEquals(-1, none.getOperID());
		assertEquals(0, IMSInfo.checkOperID(null));
	}

	@Test
	public void subscriberIdWithoutThePhoneServiceIsTheMarkerP() {
		// Passing false makes getSubscriberId answer "p" instead of an id.
		assertEquals("p", IMSInfo.getSubscriberId(false));
	}
}
