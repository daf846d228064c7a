/*
 * Builds a sign.php query from the saved name, style and colour index, downloads the image on a
 * background thread and hands the result to the UI thread. There the bitmap is shown, or a toast
 * appears when nothing could be decoded.
 */
package com.alvotia.qianmingnetmi;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Shows the art signature that the app's server draws for the saved name, style and colour.
 */
public class ShowSignActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_sign);
		final ImageView signImage = findViewById(R.id.sign_image);
		SharedPreferences prefs = getSharedPreferences("user_info_xz", MODE_PRIVATE);
		// appendQueryParameter percent-encodes each value, so a Chinese name travels as UTF-8
		// escapes. colorId indexes MainActivity.colorRgbValues and defaults to 0.
		final String url = Uri.parse("http://m.signapp.example/yishuqianmingNet-use360/sign.php").buildUpon()
				.appendQueryParameter("name", prefs.getString("username", ""))
				.appendQueryParameter("type", prefs.getString("typenew", "1"))
				.appendQueryParameter("color", MainActivity.colorRgbValues[prefs.getInt("colorId", 0)])
				.build().toString();
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Stays null when the connection fails or when decodeStream cannot read the body
				// as an image, such as a text error reply; both cases end in the toast.
				Bitmap bitmap = null;
				try (InputStream in = new URL(url).openStream()) {
					bitmap = BitmapFactory.decodeStream(in);
				} catch (IOException e) {
				}
				final Bitmap sign = bitmap;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (sign == null) {
							Toast.makeText(ShowSignActivity.this, "签名获取失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
						} else {
							signImage.setImageBitmap(sign);
						}
					}
				});
			}
		}).start();
	}

	/**
	 * MainActivity finished itself when it opened this screen, so back starts it afresh.
	 */
	@Override
	public void onBackPressed() {
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
}
