/*
 * Covers the screens that reopen MainActivity on back. The agreement buttons write
 * Is_Agree_Agreement as true or false. The personalised switch starts on and keeps its state. The
 * feedback screen shows its empty-text toast, its mail intent and its missing-mail-app toast.
 */
package com.alvotia.qianmingnetmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Switch;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The agreement, personalised-recommendation and feedback screens. */
public class ScreensTest extends AppTestBase {

	private static void assertBackOpensMain(Activity screen) {
		// Calling onBackPressed directly checks the screen's own override: it must finish and
		// start MainActivity.
		screen.onBackPressed();
		assertTrue(screen.isFinishing());
		assertEquals(MainActivity.class.getName(), nextStartedClass());
	}

	@Test
	public void agreementSetsTheFlagEitherWay() {
		launch(AgreementTwoActivity.class).findViewById(R.id.agree).performClick();
		// Reading with default false makes the check fail if nothing was written; the disagree
		// check below uses default true for the same reason.
		assertTrue(prefs().getBoolean("Is_Agree_Agreement", false));
		assertEquals(MainActivity.class.getName(), nextStartedClass());
		AgreementTwoActivity agreement = launch(AgreementTwoActivity.class);
		agreement.findViewById(R.id.disagree).performClick();
		assertFalse(prefs().getBoolean("Is_Agree_Agreement", true));
		assertTrue(agreement.isFinishing());
	}

	@Test
	public void personalisedRecommendationIsOnByDefaultAndKept() {
		Switch gexinghua = launch(GexinghuaActivity.class).findViewById(R.id.gexinghua_switch);
		assertTrue(gexinghua.isChecked());
		// The click toggles the switch, whose listener stores false at once; the reopened screen
		// must then show it off.
		gexinghua.performClick();
		assertFalse(prefs().getBoolean(GexinghuaActivity.KEY, true));
		GexinghuaActivity reopened = launch(GexinghuaActivity.class);
		assertFalse(((Switch) reopened.findViewById(R.id.gexinghua_switch)).isChecked());
		assertBackOpensMain(reopened);
	}

	@Test
	public void feedbackGoesToAMailApp() {
		FeedbackActivity feedback = launch(FeedbackActivity.class);
		feedback.findViewById(R.id.feedback_send).performClick();
		assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());
		((EditText) feedback.findViewById(R.id.feedback_text)).setText("很好用");
		feedback.findViewById(R.id.feedback_send).performClick();
		Intent mail = nextStarted();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:feedback@signapp.example", mail.getDataString());
		assertEquals("很好用", mail.getStringExtra(Intent.EXTRA_TEXT));
		// With checkActivities(true), Robolectric throws ActivityNotFoundException for intents no
		// activity resolves, which drives the mail-app catch branch.
		shadowOf(app()).checkActivities(true);
		feedback.findViewById(R.id.feedback_send).performClick();
		assertEquals("对不起,您尚未安装邮件应用!", ShadowToast.getTextOfLatestToast());
		assertBackOpensMain(feedback);
	}
}
