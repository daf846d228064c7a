/*
 * Exercises MainActivity with the network off, so no update check runs. The tests cover name
 * checks and the jump to ShowSignActivity, the clear icon, saved style and colour, the buttons
 * that open screens or share, the exit dialog and menu, and permission request 1024.
 */
package com.alvotia.qianmingnetmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class MainActivityTest extends AppTestBase {
	private MainActivity main;

	@Before
	public void launchOffline() {
		// Offline, so no update check runs beside these tests.
		offline();
		main = launch(MainActivity.class);
	}

	@Test
	public void nameIsCheckedThenSavedAndTheSignatureOpens() {
		EditText name = main.findViewById(R.id.editText1);
		// Each pair is an input and the toast expected for it: empty, one character, five
		// characters and mixed letters are refused, leaving two to four Chinese characters as
		// valid.
		String[][] refused = {{"", "请输入姓名"}, {"张", "名字长度为2-4个汉字"}, {"张三丰李四", "名字长度为2-4个汉字"},
				{"张三ab", "名字为中文"}};
		for (String[] c : refused) {
			name.setText(c[0]);
			main.findViewById(R.id.imageButton1).performClick();
			// The input doubles as the assertion message, so a failing case names itself.
			assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
		}
		assertNull(nextStarted());
		name.setText("张三丰李");
		main.findViewById(R.id.imageButton1).performClick();
		assertEquals("张三丰李", prefs().getString("username", null));
		assertEquals(ShowSignActivity.class.getName(), nextStartedClass());
		// The test expects MainActivity to finish once the signature screen opens.
		assertTrue(main.isFinishing());
	}

	@Test
	public void tapOnTheDeleteIconClearsTheName() {
		EditText name = main.findViewById(R.id.editText1);
		name.setText("张三");
		// An ACTION_UP at x=10, on the left of the field, leaves the text, while one five pixels
		// from the right edge, where the delete icon is expected, empties it.
		name.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
		assertEquals("张三", name.getText().toString());
		name.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, name.getWidth() - 5, 10, 0));
		assertEquals("", name.getText().toString());
	}

	@Test
	public void styleAndColourAreSavedAndRestoredAtTheNextLaunch() {
		main.findViewById(R.id.style3).performClick();
		((Spinner) main.findViewById(R.id.spinnercolor)).setSelection(5);
		// Running the main looper lets the spinner's selection callback fire before the saved
		// values are read.
		idle();
		// The style is stored as a string, so style3 gives "3".
		assertEquals("3", prefs().getString("typenew", null));
		assertEquals(5, prefs().getInt("colorId", 0));
		// The same checks run on this activity and on a fresh launch, proving the choice is both
		// applied at once and restored.
		for (MainActivity a : new MainActivity[] {main, launch(MainActivity.class)}) {
			// Only the chosen style button is expected to get background_2, and the preview shows
			// moren3 for style 3.
			assertTrue(same(a.findViewById(R.id.style3).getBackground(), R.drawable.background_2));
			assertTrue(same(a.findViewById(R.id.style1).getBackground(), R.drawable.background_1));
			assertTrue(same(((ImageView) a.findViewById(R.id.imageView1)).getDrawable(), R.drawable.moren3));
			assertEquals(5, ((Spinner) a.findViewById(R.id.spinnercolor)).getSelectedItemPosition());
		}
	}

	private boolean same(Drawable drawable, int res) {
		// Separately loaded drawables are distinct objects, so they are compared by their constant
		// state.
		return drawable.getConstantState().equals(main.getDrawable(res).getConstantState());
	}

	@Test
	public void buttonsOpenTheirScreensAndShareSendsTheText() throws Exception {
		Object[][] buttons = {{R.id.gofengkong, AgreementTwoActivity.class}, {R.id.gogexinghua, GexinghuaActivity.class},
				{R.id.func_evaluate, FeedbackActivity.class}};
		for (Object[] b : buttons) {
			main.findViewById((Integer) b[0]).performClick();
			assertEquals(((Class<?>) b[1]).getName(), nextStartedClass());
		}
		assertTrue(main.isFinishing());
		main.findViewById(R.id.share_me).performClick();
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The share goes through a chooser whose EXTRA_INTENT holds the actual plain-text send
		// intent.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("我刚刚设计的艺术签名"));
		assertEquals("text/plain", share.getType());
		// A file is attached through the FileProvider that the manifest declares.
		File png = new File(main.getFilesDir(), "sign.png");
		png.createNewFile();
		main.shareContent("签名", png.getPath());
		share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("com.alvotia.qianmingnetmi.fileproviderxingxing", stream.getAuthority());
		assertEquals("image/*", share.getType());
	}

	@Test
	public void backKeyDialogAndMenuExit() {
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		main.dispatchKeyEvent(back);
		main.dispatchKeyEvent(KeyEvent.changeAction(back, KeyEvent.ACTION_UP));
		assertFalse(main.isFinishing());
		assertEquals("确定退出艺术签名设计？", shadowOf(dialog()).getTitle());
		// Negative is expected to thank the user, neutral to open this app's market page, and only
		// positive to finish the activity.
		press(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("谢谢您的建议,我们会不断改进的!", ShadowToast.getTextOfLatestToast());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		press(DialogInterface.BUTTON_NEUTRAL);
		assertEquals("market://details?id=com.alvotia.qianmingnetmi", nextStarted().getDataString());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(main.isFinishing());

		MainActivity other = launch(MainActivity.class);
		shadowOf(other).clickMenuItem(0);
		assertTrue(other.isFinishing());
	}

	@Test
	public void permissionDialogUnlessRequest1024WasGranted() {
		int shown = ShadowDialog.getShownDialogs().size();
		String[] permissions = {"android.permission.INTERNET"};
		main.onRequestPermissionsResult(1024, permissions, new int[] {PackageManager.PERMISSION_GRANTED});
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
		main.onRequestPermissionsResult(1024, permissions, new int[] {PackageManager.PERMISSION_DENIED});
		assertEquals("权限不足", shadowOf(dialog()).getTitle());
		// Code 7 is not 1024, so even a grant is expected to show the dialog; that makes two new
		// dialogs after the silent granted 1024.
		main.onRequestPermissionsResult(7, permissions, new int[] {PackageManager.PERMISSION_GRANTED});
		assertEquals(shown + 2, ShadowDialog.getShownDialogs().size());
	}
}
