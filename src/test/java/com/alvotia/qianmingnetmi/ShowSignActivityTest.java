/*
 * Runs ShowSignActivity against an HTTP server at the app's sign URL, with native graphics so real
 * PNGs decode and compare. One test matches the shown image against a direct fetch and checks that
 * back restores the saved choices in MainActivity. The other saves no name and expects the failure
 * toast.
 */
package com.alvotia.qianmingnetmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

/** Needs the stand-in server up. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowSignActivityTest extends AppTestBase {

	/** Lets the download thread finish and hand its result to the main thread. */
	private static ShowSignActivity launchAndWait() throws InterruptedException {
		ShowSignActivity sign = launch(ShowSignActivity.class);
		ImageView image = sign.findViewById(R.id.sign_image);
		// Polls up to 200 times at 50 ms, about ten seconds, stopping once an image or any toast
		// appears; each idle runs the result the download thread handed to the UI thread.
		for (int i = 0; i < 200 && image.getDrawable() == null && ShadowToast.getLatestToast() == null; i++) {
			Thread.sleep(50);
			idle();
		}
		return sign;
	}

	@Test
	public void showsTheServersSignatureAndBackKeepsTheChoices() throws Exception {
		prefs().edit().putString("username", "张三").putString("typenew", "3").putInt("colorId", 1).commit();
		ShowSignActivity sign = launchAndWait();
		Bitmap expected;
		// This query must equal what ShowSignActivity builds from the three saved values, with the
		// name and the | separators percent-encoded.
		try (InputStream in = new URL("http://m.signapp.example/yishuqianmingNet-use360/sign.php"
				+ "?name=%E5%BC%A0%E4%B8%89&type=3&color=255%7C0%7C0").openStream()) {
			expected = BitmapFactory.decodeStream(in);
		}
		Bitmap shown = ((BitmapDrawable) ((ImageView) sign.findViewById(R.id.sign_image)).getDrawable()).getBitmap();
		assertTrue(shown.sameAs(expected));

		sign.onBackPressed();
		assertTrue(sign.isFinishing());
		offline(); // so that no update check outlives this test
		// Starting MainActivity from the intent that back produced checks the real restart path,
		// with the name and colour refilled from preferences.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted()).setup().get();
		assertEquals("张三", ((EditText) main.findViewById(R.id.editText1)).getText().toString());
		assertEquals(1, ((Spinner) main.findViewById(R.id.spinnercolor)).getSelectedItemPosition());
		assertEquals("3", prefs().getString("typenew", null));
	}

	@Test
	public void toastWhenTheServerGivesNoSignature() throws Exception {
		// No name saved: the server answers with an error.
		ShowSignActivity sign = launchAndWait();
		assertEquals("签名获取失败，请检查网络后重试", ShadowToast.getTextOfLatestToast());
		sign.onBackPressed();
		assertEquals(MainActivity.class.getName(), nextStartedClass());
	}
}
