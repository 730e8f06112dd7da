package com.pelnerix.service;

import com.pelnerix.common.CommonErrors;
import com.pelnerix.context.ParamContext;
import com.pelnerix.exception.BusinessException;
import com.mirolix.twistedwords.activity.TwistedWords;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LettersService<K extends Map<ParamContext, Object>> implements Service<K> {

	@Override
	public K service(K param) throws BusinessException {
		K res = null;
		try {

			final List<String> randomLst = new ArrayList<String>();
			// The result is in 0..754, so it is always below the limit of 755 passed next.
			int select = (int) (Math.random() * 755);
			randomLst.add(readFileLine(0, 755, select));
			for (int i = 0; i < 4; i++) {
				// The result is in 755..2813, because 2814 - 755 = 2059 values are added to 755.
				select = (int) (Math.random() * (2814 - 755)) + 755;
				randomLst.add(readFileLine(0, 2814, select));
			}
			
			
			
			res = (K) new HashMap<ParamContext, Object>() {
				{
					
					put(ParamContext.DATA, randomLst);
					put(ParamContext.RESPONSE, "SUCCESS");
				}
			};
			
			
			
		} catch (Exception ex) {
			throw new BusinessException(CommonErrors.COMMON_ERR);
		}

		return res;
	}

	/**
	 * Skips lines until the counter equals number and returns that line. If number is outside
	 * start..limit-1, it returns null.
	 */
	private String readFileLine(int start, int limit, int number) throws Exception {
		BufferedReader br = null;
		String s = null;
		try {
			br = new BufferedReader(new InputStreamReader(TwistedWords.assetManager.open("OWL.txt")));
			for (int i = start; i < limit; i++) {
				if (i == number) {
					s = br.readLine();
					return s;
				} else {
					br.readLine();
				}
			}
		} finally {
			br.close();
		}
		return s;
	}
}
