/*
 * Collects feedback text and, on send, hands it to a mail app through an ACTION_SENDTO mailto
 * intent with a fixed subject. Blank text and a missing mail app each end in a toast instead. Back
 * reopens MainActivity and finishes this screen.
 */
package com.alvotia.qianmingnetmi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Hands the written feedback to a mail app, addressed to R.string.feedback_mail.
 */
public class FeedbackActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		final TextView feedbackText = findViewById(R.id.feedback_text);
		findViewById(R.id.feedback_send).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View p1) {
				// trim() makes input of only spaces count as empty, so "  " is refused like "".
				String feedback = feedbackText.getText().toString().trim();
				if (feedback.equals("")) {
					Toast.makeText(FeedbackActivity.this, "请输入您的意见或建议", Toast.LENGTH_SHORT).show();
					return;
				}
				Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.feedback_mail)));
				intent.putExtra(Intent.EXTRA_SUBJECT, "艺术签名设计意见反馈");
				intent.putExtra(Intent.EXTRA_TEXT, feedback);
				// ActivityNotFoundException is thrown when no installed app handles the mailto
				// intent; catching it turns that case into a toast instead of a crash.
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException anfe) {
					Toast.makeText(FeedbackActivity.this, "对不起,您尚未安装邮件应用!", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	@Override
	public void onBackPressed() {
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
}
