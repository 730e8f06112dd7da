package com.mirolix.twistedwords.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;

import com.google.android.gms.ads.AdView;
import com.pelnerix.common.CommonErrors;
import com.pelnerix.exception.BusinessException;

/**
 * Base of the menu screens: holds the ad banner and a progress dialog that stays until
 * ENDPROGRESSDIALOG is set.
 */
public class BaseActivity extends Activity {

	protected AdView adView;
	protected boolean ENDPROGRESSDIALOG;

	/* Shows the progress dialog, checked every 100 ms until ENDPROGRESSDIALOG is true */
	protected void loadProgressBar() throws BusinessException {
		try {
			ENDPROGRESSDIALOG = false;
			final ProgressDialog dialog = ProgressDialog.show(this, "",
					"Loading...", true);
			final Handler handler = new Handler();
			handler.post(new Runnable() {
				public void run() {
					if (ENDPROGRESSDIALOG) {
						dialog.dismiss();
					} else {
						handler.postDelayed(this, 100);
					}
				}
			});
		} catch (Exception e) {
			throw new BusinessException(CommonErrors.COMMON_ERR);
		}
	}

}
