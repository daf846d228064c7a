package com.alvotia.qianmingnetmi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The user agreement and privacy policy. 同意 sets Is_Agree_Agreement, which MyApplication reads
 * at the next app start to start the ad SDKs; 不同意 clears it.
 */
public class AgreementTwoActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agreement);
		findViewById(R.id.agree).setOnClickListener(this);
		findViewById(R.id.disagree).setOnClickListener(this);
	}

	@Override
	public void onClick(View p1) {
		getSharedPreferences("user_info_xz", MODE_PRIVATE).edit()
				.putBoolean("Is_Agree_Agreement", p1.getId() == R.id.agree).apply();
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
}
