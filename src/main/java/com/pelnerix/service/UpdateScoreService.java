/*
 * Sends the profile's user id and current score to updateScore.php as the form fields USERID and
 * SCORE. The score is whatever the profile holds at the time of the call, for example the total
 * that SearchResultService stored. A body of exactly "1" gives RESPONSE SUCCESS, and anything else
 * gives ERROR. The input map is ignored. Any exception becomes NETWORK_ERR.
 */
package com.pelnerix.service;

import com.pelnerix.application.APPLICATION;
import com.pelnerix.common.CommonErrors;
import com.pelnerix.context.ParamContext;
import com.pelnerix.context.URL;
import com.pelnerix.exception.BusinessException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class UpdateScoreService<K extends Map<ParamContext, Object>> implements Service<K> {

	@Override
	public K service(K param) throws BusinessException {
		K res = null;
		
		try {

			HttpClient client = new DefaultHttpClient();

			HttpPost post = new HttpPost(URL.REMOTE.getUrl() + "updateScore.php");

			List<NameValuePair> nvps = new ArrayList<NameValuePair>(2);
			nvps.add(new BasicNameValuePair("USERID", APPLICATION.INSTANCE.lookup().getUserId()));
			// The score is sent as decimal text, so a score of 120 is sent as the field SCORE=120.
			nvps.add(new BasicNameValuePair("SCORE", Integer.toString(APPLICATION.INSTANCE.lookup().getScore())));
			post.setEntity(new UrlEncodedFormEntity(nvps));
			HttpResponse response = client.execute(post);
			String output = EntityUtils.toString(response.getEntity());
			// The body has already been read into output, so shutting the connection manager down
			// here loses nothing.
			client.getConnectionManager().shutdown();
			// The values checked here differ from ProfileService, which expects "1000" and reports
			// FAILURE rather than ERROR.
			res = "1".equals(output) ? (K)new HashMap(){{
				put(ParamContext.RESPONSE, "SUCCESS");
			}} : (K)new HashMap(){{
				put(ParamContext.RESPONSE, "ERROR");
			}};


		} catch (Exception ex) {
			throw new BusinessException(CommonErrors.NETWORK_ERR);
		}

		
		return res;
	}

}
