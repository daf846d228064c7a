package com.alvotia.qianmingnetmi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Asks the app's server (serverUrl) whether a newer version is out, and offers it.
 */
public class UpdateChecker {
	public String serverUrl;
	private final Activity activity;

	public UpdateChecker(Activity activity) {
		this.activity = activity;
	}

	public int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	/**
	 * Blocks, so it runs off the main thread. Returns the server's update text, or an empty string
	 * on any failure.
	 */
	public String fetchUpdateInfo() {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl).openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
			String info = scanner.hasNext() ? scanner.next().trim() : "";
			scanner.close();
			return info;
		} catch (Exception e) {
			return "";
		}
	}

	public void showUpdateDialog(String info) {
		new AlertDialog.Builder(activity)
				.setTitle("发现新版本")
				.setMessage(info)
				.setPositiveButton("更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface p1, int p2) {
						openMarket(activity);
					}
				})
				.setNegativeButton("取消", null)
				.show();
	}

	/**
	 * Opens the app's page in a market app, or says that none is installed.
	 */
	public static void openMarket(Activity activity) {
		try {
			Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
		} catch (ActivityNotFoundException anfe) {
			Toast.makeText(activity, "对不起,您尚未安装应用市场!", Toast.LENGTH_SHORT).show();
		}
	}
}
