/*
 * Runs purchases through CppInterface.Pay and checks what each path reports: the GameContinue line
 * the native game receives, the billing log and the analytics events. With a SIM set by
 * startWithSim the order goes through GameInterface billing; with no SIM, as cardId -1 shows, it
 * goes to SDKCore. In these cases pay_channel is 6 for SIM prefix 46001, 7 for 46003 and 5 on the
 * SDKCore path.
 */
package org.brironor.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.cmgame.billing.api.GameInterface;
import cn.uc.paysdk.SDKCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

	/**
	 * Makes one pay call, with the third argument fixed at 7, and returns what the game side
	 * printed.
	 */
	private static String pay(int payId, boolean mall) throws Exception {
		return Start.nativeOutput(() -> CppInterface.Pay(payId, mall, 7));
	}

	@Test
	public void operatorBillingReportsEachResult() throws Exception {
		Start.startWithSim("460011234567890");
		Start.launch();
		// GameInterface fails each billing unless answerNext set the next result, so this pay
		// gives isSound=false. Across these cases act equals the pay id and isOn follows the mall
		// flag.
		assertEquals("megjb GameContinue act=4 isSound=false isOn=true\n", pay(4, true));
		// Pay ids 4 and 0 bill as indexes 005 and 001.
		assertTrue(Start.logged("GameInterface").contains("doBilling 005 result=2\n"));
		String params = " {channel=1001, pay_channel=6, price=400, product=体力礼包, productId=4}\n";
		assertTrue(Start.logged("MobclickAgent").contains("onEvent pay_click" + params + "onEvent pay_fail" + params));

		GameInterface.answerNext(GameInterface.RESULT_PAID);
		assertEquals("megjb GameContinue act=4 isSound=true isOn=false\n", pay(4, false));
		assertTrue(Start.logged("MobclickAgent").endsWith("onEvent pay_success" + params));
		// A successful operator pay is also reported to UMGameAgent, with the price of 400 shown
		// as 4.0.
		assertTrue(Start.logged("UMGameAgent").contains("pay 4.0 体力礼包_success 1 1.0 6\n"));

		GameInterface.answerNext(GameInterface.RESULT_CANCELLED);
		assertEquals("megjb GameContinue act=0 isSound=false isOn=false\n", pay(0, false));
		assertTrue(Start.logged("GameInterface").endsWith("doBilling 001 result=3\n"));
		assertTrue(Start.logged("MobclickAgent").endsWith("onEvent pay_cancel"
				+ " {channel=1001, pay_channel=6, price=600, product=超值金币包, productId=0}\n"));
	}

	@Test
	public void channelPaySdkReportsPaidUnpaidAndRefused() throws Exception {
		Start.launch();
		assertEquals(-1, MyApplication.cardId);
		assertEquals("megjb GameContinue act=1 isSound=false isOn=false\n", pay(1, false));
		// The order amount goes out divided by 100, so a price of 1000 becomes order_amount 10.
		assertEquals("pay app_name=Star Match order_amount=10 product_name=超值道具包\n", Start.logged("SDKCore"));
		String params = " {channel=1001, pay_channel=5, price=1000, product=超值道具包, productId=1}\n";
		assertTrue(Start.logged("MobclickAgent").endsWith("onEvent pay_fail" + params));

		SDKCore.answerNextPaid();
		assertEquals("megjb GameContinue act=1 isSound=true isOn=true\n", pay(1, true));
		assertTrue(Start.logged("MobclickAgent").endsWith("onEvent pay_success" + params));

		// 10 fen is an order of 0 yuan, which the pay SDK refuses
		assertEquals("megjb GameContinue act=10 isSound=false isOn=false\n", pay(10, false));
		// The refused order is still reported as pay_fail with its undivided price of 10.
		assertTrue(Start.logged("MobclickAgent").endsWith("onEvent pay_fail"
				+ " {channel=1001, pay_channel=5, price=10, product=体验礼包, productId=10}\n"));
	}

	@Test
	public void analyticsCarryTheOperatorAndTheLevels() throws Exception {
		Start.startWithSim("460031234567890");
		Start.launch();
		pay(2, false);
		assertTrue(Start.logged("MobclickAgent").endsWith("onEvent pay_fail"
				+ " {channel=1001, pay_channel=7, price=2000, product=热卖, productId=2}\n"));
		// The third argument picks the event: 0 starts level_3_12, 1 finishes it and 2 fails it.
		CppInterface.submitLevel(3, 12, 0);
		CppInterface.submitLevel(3, 12, 1);
		CppInterface.submitLevel(3, 12, 2);
		assertTrue(Start.logged("UMGameAgent").endsWith(
				"startLevel level_3_12\nfinishLevel level_3_12\nfailLevel level_3_12\n"));
		CppInterface.MaxLevel(30);
		assertEquals("30\n", Start.logged(">>>>>>>>>>>>>Maxlevel"));
	}
}
