/*
 * Main menu screen. onCreate wires five image buttons to listeners and requests an ad banner.
 * Help, about and start open other activities. The Wall Of Fame button fetches scores on a
 * background task and shows them in a dialog, and exit (like back) kills the process. onCreate and
 * the start listener both call the inherited loadProgressBar first and set ENDPROGRESSDIALOG in a
 * finally block, so the flag is set whether loading worked or not.
 */
package com.mirolix.twistedwords.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.Toast;

import com.pelnerix.common.CommonErrors;
import com.pelnerix.context.ParamContext;
import com.pelnerix.context.ServiceContext;
import com.pelnerix.exception.BusinessException;
import com.pelnerix.service.Service;
import com.pelnerix.service.ServiceFactory;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

/**
 * Menu screen: buttons open help, about, the game or the Wall Of Fame, or end the process; an ad
 * banner is requested on creation.
 */
public class MainActivity extends BaseActivity {

	/**
	 * Kept as fields once onCreate looks them up; the start button is only a local variable there.
	 */
	private ImageButton wall;
	private ImageButton help;
	private ImageButton about;
	private ImageButton exit;

	/* HelpActivity Invoke Event Listener */
	private OnClickListener helpActivityListener = new OnClickListener() {

		public void onClick(View v) {

			try {
				Intent intent = new Intent(MainActivity.this,
						HelpActivity.class);
				startActivity(intent);
			} catch (Exception e) {
				Toast.makeText(
						MainActivity.this,
						"Error Loading Activity , Make Sure Network Connection is Available",
						Toast.LENGTH_LONG).show();
			}
		}

	};

	/* Exit Event Listener */
	private OnClickListener exitActivityListener = new OnClickListener() {

		// Ends the whole process, not just this activity, so every activity in it goes too.
		public void onClick(View v) {

			try {
				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(0);
			} catch (Exception e) {
				Toast.makeText(
						MainActivity.this,
						"Error Loading Activity , Make Sure Network Connection is Available",
						Toast.LENGTH_LONG).show();
			}
		}

	};

	/* Wall Of Fame Event Listener: the scores are fetched off the UI thread */
	private OnClickListener wallOfFameListener = new OnClickListener() {

		public void onClick(View v) {

			// The service call runs on a worker thread and the result handling runs back on the UI
			// thread, so the call does not block the menu.
			new AsyncTask<Void, Void, List<String>>() {
				// Set only when doInBackground fails; onPostExecute shows it when the result is
				// null.
				private String error;

				@Override
				protected List<String> doInBackground(Void... params) {
					try {
						// Builds the service named by WALLOFFAME by reflection, wraps it in a
						// ServiceFactory, runs it with no parameters and takes the DATA entry of
						// the response as the list of score lines.
						return (List<String>) new ServiceFactory((Service) Class.forName(
								ServiceContext.WALLOFFAME.getKlass()).newInstance())
								.execute(null).get(ParamContext.DATA);
					} catch (BusinessException bex) {
						error = bex.getMessage();
					} catch (Exception e) {
						error = CommonErrors.COMMON_ERR;
					}
					return null;
				}

				@Override
				protected void onPostExecute(List<String> wallPosts) {
					// Null means one of the catch branches above set error; an empty list is not
					// null and opens an empty dialog.
					if (wallPosts == null) {
						Toast.makeText(MainActivity.this, error, Toast.LENGTH_LONG).show();
					} else {
						// Each entry becomes one line, e.g. ["first 12", "second 9"] shows as two
						// lines.
						new AlertDialog.Builder(MainActivity.this).setTitle("Wall Of Fame")
								.setMessage(TextUtils.join("\n", wallPosts)).show();
					}
				}
			}.execute();
		}

	};

	/* AboutActivity Invoke Event Listener */
	private OnClickListener aboutActivityListener = new OnClickListener() {

		public void onClick(View v) {

			try {
				Intent intent = new Intent(MainActivity.this,
						AboutActivity.class);
				startActivity(intent);
			} catch (Exception e) {
				Toast.makeText(
						MainActivity.this,
						"Error Loading Activity , Make Sure Network Connection is Available",
						Toast.LENGTH_LONG).show();
			}
		}

	};

	/* Invoke game level */
	private OnClickListener startGameListener = new OnClickListener() {

		public void onClick(View v) {

			try {

				// Loading Progress Bar
				loadProgressBar();
				// Shown just before the game activity starts.
				Toast.makeText(MainActivity.this,
						"Search and Arrange 4- Four Letter Words horizontally.",
						Toast.LENGTH_LONG).show();
				Intent intent = new Intent(MainActivity.this,
						TwistedWords.class);
				startActivity(intent);

			} catch (Exception e) {

				Toast.makeText(
						MainActivity.this,
						"Error Loading Application , Kindly restart . If problems persist report in gamesupport.example",
						Toast.LENGTH_LONG).show();

			} finally {
				// disabel progress bar
				ENDPROGRESSDIALOG = true;

			}

		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Any failure while wiring the buttons or requesting the ad skips the rest of this block;
		// buttons wired before the failure keep working.
		try {

			// Loading Progress Bar
			loadProgressBar();

			// Start Button
			ImageButton startBtn = (ImageButton) findViewById(R.id.gameIco);
			startBtn.setOnClickListener(startGameListener);

			// About Button
			about = (ImageButton) findViewById(R.id.aboutIco);
			about.setOnClickListener(aboutActivityListener);

			// Help Button
			help = (ImageButton) findViewById(R.id.helpIco);
			help.setOnClickListener(helpActivityListener);

			// Wall Of Fame Button
			wall = (ImageButton) findViewById(R.id.wallIco);
			wall.setOnClickListener(wallOfFameListener);

			// Exit Button
			exit = (ImageButton) findViewById(R.id.exitIco);
			exit.setOnClickListener(exitActivityListener);

			// Show Ads
			adView = (AdView) this.findViewById(R.id.adView);
			// A default request with no extra options.
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);

		} catch (BusinessException bex) {
			Toast.makeText(this, bex.getMessage(), Toast.LENGTH_LONG).show();
		} catch (Exception e) {

			Toast.makeText(
					this,
					"Error Loading Application , Kindly restart . If problems persist report in gamesupport.example",
					Toast.LENGTH_LONG).show();
		} finally {
			// disabel progress bar
			ENDPROGRESSDIALOG = true;
		}

	}

	@Override
	public void onBackPressed() {
		// super finishes the activity first; then the process is killed, so leaving the menu ends
		// the app.
		super.onBackPressed();
		System.gc();
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}

}
