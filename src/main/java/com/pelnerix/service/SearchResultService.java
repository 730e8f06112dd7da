/*
 * Scores a guess grid against the OWL.txt word list and stores the total on the profile through
 * setScore. It returns null rather than a map, so a caller sees the score only through the
 * profile. Any failure becomes COMMON_ERR.
 */
package com.pelnerix.service;

import com.pelnerix.application.APPLICATION;
import com.pelnerix.common.CommonErrors;
import com.pelnerix.context.ParamContext;
import com.pelnerix.exception.BusinessException;
import com.mirolix.twistedwords.activity.TwistedWords;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Map;

public class SearchResultService<K extends Map<ParamContext, Object>> implements Service<K> {

	@Override
	public K service(K param) throws BusinessException {
		K res = null;

		BufferedReader br = null;
		try {
			
			int score = 0;
			// REQUEST must be a String[] with at least 20 cells. Each run of four consecutive
			// cells forms one guessed word.
			String[] twistedWords = (String[]) param.get(ParamContext.REQUEST);
			String word1 = twistedWords[0] + twistedWords[1] + twistedWords[2] + twistedWords[3];
			String word2 = twistedWords[4] + twistedWords[5] + twistedWords[6] + twistedWords[7];
			String word3 = twistedWords[8] + twistedWords[9] + twistedWords[10] + twistedWords[11];
			String word4 = twistedWords[12] + twistedWords[13] + twistedWords[14] + twistedWords[15];
			String word5 = twistedWords[16] + twistedWords[17] + twistedWords[18] + twistedWords[19];
			br = new BufferedReader(new InputStreamReader(TwistedWords.assetManager.open("OWL.txt")));
			// Each of the 2814 file lines is checked once. For example, a line "TREE" that matches
			// any guess, ignoring case, adds 4*10 = 40. If several guesses are the same word, that
			// line still scores only once.
			for (int i = 0; i < 2814; i++) {
				String wordFromFile = br.readLine();

				// Only the guesses are trimmed, so a file line with surrounding spaces never
				// matches.
				if ( wordFromFile.equalsIgnoreCase(word1.trim()) 
						|| wordFromFile.equalsIgnoreCase(word2.trim()) 
						|| wordFromFile.equalsIgnoreCase(word3.trim())
						|| wordFromFile.equalsIgnoreCase(word4.trim()) 
						|| wordFromFile.equalsIgnoreCase(word5.trim())) {

					score = score + (wordFromFile.length() * 10);
				}
			}
			
			APPLICATION.INSTANCE.lookup().setScore(score);

		} catch (Exception ex) {
			throw new BusinessException(CommonErrors.COMMON_ERR);
		} finally {
			// An error while closing is ignored, so a score that was already stored stays.
			try {
				if (br != null) {
					br.close();
				}
			} catch (IOException e) {

			}
		}
		return res;
	}

}
