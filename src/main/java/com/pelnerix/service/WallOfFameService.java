/*
 * Fetches the wall of fame with an empty POST to fetchWallPosts.php and returns one display string
 * per entry under DATA, with RESPONSE set to SUCCESS. The input map is ignored. Malformed JSON, a
 * missing key and network errors all become NETWORK_ERR.
 */
package com.pelnerix.service;

import com.pelnerix.common.CommonErrors;
import com.pelnerix.context.ParamContext;
import com.pelnerix.context.URL;
import com.pelnerix.exception.BusinessException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class WallOfFameService<K extends Map<ParamContext, Object>> implements Service<K> {

	@Override
	public K service(K param) throws BusinessException {
		K res = null;
		try {

			HttpClient client = new DefaultHttpClient();

			HttpPost post = new HttpPost(URL.REMOTE.getUrl() + "fetchWallPosts.php");

			HttpResponse response = client.execute(post);
			String output = EntityUtils.toString(response.getEntity());
			client.getConnectionManager().shutdown();

			// The body must be a JSON object holding a DATA array of objects, each with the keys
			// ID and SCORE.
			JSONObject json = new JSONObject(output);

			JSONArray jArr = json.getJSONArray("DATA");
			final List<String> values = new ArrayList<String>();
			for (int i = 0; i < jArr.length(); i++) {
				JSONObject obj = jArr.getJSONObject(i);
				String userId = obj.getString("ID");
				// getInt fails when SCORE cannot be read as a number, and the whole fetch then
				// fails.
				int score = obj.getInt("SCORE");
				// For example, the entry {"ID":"p1","SCORE":120} becomes "p1\t\t120". The server's
				// order is kept.
				String value = userId + "\t\t" + score;
				values.add(value);
			}
			res = (K) new HashMap() {
				{
					put(ParamContext.DATA, values);
					put(ParamContext.RESPONSE, "SUCCESS");
				}
			};

		} catch (Exception ex) {
			throw new BusinessException(CommonErrors.NETWORK_ERR);
		}

		return res;
	}

}
