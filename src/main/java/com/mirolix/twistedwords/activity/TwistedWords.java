/*
 * Game screen of a word-unscrambling puzzle built on AndEngine with a Box2D physics world. The
 * engine calls onLoadEngine, onLoadResources and onLoadScene in that order: a fixed 480×720
 * portrait camera; atlases for 26 letter images, basket, plank and background; then a scene with
 * 20 baskets in rows of 4 and one letter sprite for each character of the shuffled service words.
 * Touching down on a letter selects it, and lifting over an empty basket moves it there and
 * updates twistedWord. A one-second timer counts 70 down, then sends twistedWord to the result
 * service and offers a score upload.
 */
package com.mirolix.twistedwords.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.os.AsyncTask;
import android.widget.Toast;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.pelnerix.common.CommonErrors;
import com.pelnerix.context.ParamContext;
import com.pelnerix.context.ServiceContext;
import com.pelnerix.exception.BusinessException;
import com.pelnerix.service.Service;
import com.pelnerix.service.ServiceFactory;
import com.pelnerix.sprite.Basket;
import com.pelnerix.sprite.Letter;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;
import org.anddev.andengine.sensor.accelerometer.IAccelerometerListener;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.HorizontalAlign;

public class TwistedWords extends BaseGameActivity implements
		IAccelerometerListener, Scene.IOnAreaTouchListener, Scene.IOnSceneTouchListener,
		GestureOverlayView.OnGesturePerformedListener {

	/**
	 * Camera size in scene units; FillResolutionPolicy stretches it to fill the screen, so all
	 * layout below works in this 480 by 720 space.
	 */
	private int CAMERA_HEIGHT = 720;
	private int CAMERA_WIDTH = 480;
	private BitmapTextureAtlas bgTA;
	private Scene msceen;
	private BitmapTextureAtlas lettersTA;
	private Camera mCamera;
	private Body mGroundBody;
	/**
	 * One region per letter, indexed a=0 to z=25 to match alphabetLst.
	 */
	private TextureRegion[] lettersTR = new TextureRegion[26];
	private TextureRegion bgTR;
	/**
	 * Shared by every basket and letter body: density 5, elasticity 0.7, friction 0.2.
	 */
	private FixtureDef FIXTURE = PhysicsFactory
			.createFixtureDef(5.0f, 0.7f, 0.2f);
	private PhysicsWorld mPhysicsWorld;
	private String[] alphabetLst = { "a", "b", "c", "d", "e", "f", "g", "h",
			"i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u",
			"v", "w", "x", "y", "z" };
	public static StringBuffer word = new StringBuffer();
	public static List<Letter> letterLst = new ArrayList<Letter>();
	private List<Letter> finalLst = new ArrayList<Letter>();
	public static Resources resources = null;
	public static AssetManager assetManager = null;
	private BitmapTextureAtlas basketTA;
	private TextureRegion basketTR;
	private BitmapTextureAtlas plankTA;
	private TextureRegion plankTR;
	private Letter selectedLetter;
	private Basket selectedBasket;
	private Font font;
	private BitmapTextureAtlas fontTA;
	/**
	 * Seconds left; onLoadScene resets it to 70 and the timer callback lowers it by one each
	 * second.
	 */
	int timer = 70;
	private ChangeableText time;
	/**
	 * Letter held by each basket slot, indexed like basketLst; an empty string marks a slot with
	 * no letter. This array is sent as the answer when the game ends.
	 */
	private String[] twistedWord = new String[20];
	float current_X;
	float current_Y;
	private List<Basket> basketLst = null;
	private List<String> randomLst = null;

	public Engine onLoadEngine() {
		Engine engine = null;
		try {
			mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
			EngineOptions options = new EngineOptions(true,
					EngineOptions.ScreenOrientation.PORTRAIT, new FillResolutionPolicy(),
					mCamera);
			// Touch events are delivered on the engine's update thread, so onAreaTouched runs on
			// the same thread as scene updates.
			options.getTouchOptions().setRunOnUpdateThread(true);
			// Stored in public static fields, which stay null until this method runs.
			resources = getResources();
			assetManager = resources.getAssets();
			engine = new Engine(options);
		} catch (Exception e) {
			Toast.makeText(
					this,
					"Error Loading Application , Kindly restart . If problems persist report in gamesupport.example",
					Toast.LENGTH_LONG).show();
			engine = null;
		}
		return engine;
	}

	@Override
	public void onLoadResources() {
		try {
			bgTA = new BitmapTextureAtlas(1024, 1024,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			bgTR = BitmapTextureAtlasTextureRegionFactory
					.createFromResource(bgTA, this, R.drawable.bg, 0, 0);
			lettersTA = new BitmapTextureAtlas(2048, 2048,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			// Letter images are packed 101 units apart. The wrap test fires after i = 10, so row 0
			// holds a to k (11 images, x from 0 to 1010) and each later row holds 10; e.g. l
			// starts at (0, 101) and v at (0, 202).
			int _X = 0;
			int _Y = 0;
			for (int i = 0; i < 26; i++) {

				int id = getResourceId(alphabetLst[i]);
				lettersTR[i] = BitmapTextureAtlasTextureRegionFactory
						.createFromResource(lettersTA, this, id, _X, _Y);
				_X = _X + 101;
				if (i % 10 == 0 && i > 0) {
					_X = 0;
					_Y = _Y + 101;
				}
			}
			plankTA = new BitmapTextureAtlas(512, 512,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			plankTR = BitmapTextureAtlasTextureRegionFactory.createFromResource(
					plankTA, this, R.drawable.plank, 0, 0);
			basketTA = new BitmapTextureAtlas(1024, 1024,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			basketTR = BitmapTextureAtlasTextureRegionFactory.createFromResource(
					basketTA, this, R.drawable.basket, 0, 0);
			// Must be set before createFromAsset below, which then reads fonts/scorebord.ttf.
			FontFactory.setAssetBasePath("fonts/");
			// Loads the four atlases filled above; the font atlas is loaded separately, after its
			// font is created.
			mEngine.getTextureManager().loadTextures(bgTA, lettersTA, plankTA,
					basketTA);
			this.fontTA = new BitmapTextureAtlas(2048, 2048,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.font = FontFactory.createFromAsset(this.fontTA, this,
					"scorebord.ttf", 35, true, Color.YELLOW);
			this.mEngine.getFontManager().loadFonts(this.font);
			mEngine.getTextureManager().loadTextures(fontTA);
		} catch (Exception e) {
			// getResourceId throws BusinessException for a letter with no drawable, and it lands
			// here.
			Toast.makeText(
					this,
					"Error Loading Application , Kindly restart . If problems persist report in gamesupport.example",
					Toast.LENGTH_LONG).show();
		}

	}

	@Override
	public Scene onLoadScene() {
		Scene scene = null;
		try {
			// Resets the per-game state, so a fresh scene starts with 20 empty-string slots and a
			// full 70 seconds.
			letterLst = new ArrayList<Letter>();
			basketLst = new ArrayList<Basket>();
			twistedWord = new String[20];
			Arrays.fill(twistedWord, "");
			timer = 70;
			this.mEngine.registerUpdateHandler(new FPSLogger());
			msceen = new Scene();
			this.msceen.setBackground(new SpriteBackground(new Sprite(0, 0,
					bgTR)));
			this.msceen.setOnAreaTouchListener(TwistedWords.this);

			// The factory and service classes are named in ServiceContext and built by reflection:
			// the factory constructor taking the SERVICE type is called with a new LETTERS
			// service, which is then run with no parameters.
			Class c = Class.forName(ServiceContext.SERVICEFACTORY.getKlass());
			Constructor cons = c
					.getConstructor(Class.forName(ServiceContext.SERVICE
							.getKlass()));
			Map<ParamContext, Object> responseMap = ((ServiceFactory<Map<ParamContext, Object>>) cons
					.newInstance(Class.forName(ServiceContext.LETTERS.getKlass())
							.newInstance())).execute(null);
			/* Extracting letters from 4 different words */
			randomLst = (List<String>) responseMap.get(ParamContext.DATA);

			// Start of the bottom row: a row four letter heights wide, centered, one letter height
			// above the bottom edge; e.g. with height 100, x = (480 - 400) / 2 = 40.
			float _X = (mCamera.getWidth() - lettersTR[0].getHeight() * 4) / 2;

			float _Y = mCamera.getHeight() - lettersTR[0].getHeight();

			// Standard Earth gravity along positive y; false turns off body sleeping.
			this.mPhysicsWorld = new PhysicsWorld(new Vector2(0,
					SensorManager.GRAVITY_EARTH), false);
			this.mGroundBody = this.mPhysicsWorld.createBody(new BodyDef());
			/* Creating boundary of sprites */
			Shape ground = new Rectangle(0, mCamera.getHeight() - 2,
					mCamera.getWidth(), 2);
			Shape roof = new Rectangle(0, 0, mCamera.getWidth() - 2, 2);
			Shape left = new Rectangle(0, 2, 2, mCamera.getHeight() - 2);
			Shape right = new Rectangle(mCamera.getWidth() - 2, 0, 2,
					mCamera.getHeight() - 2);

			// Zero density, elasticity 0.5 and friction 0.5, for the four static 2-unit strips
			// along the camera edges that keep the dynamic bodies inside the visible area.
			final FixtureDef boundaryFixtureDef = PhysicsFactory
					.createFixtureDef(0, 0.5f, 0.5f);
			PhysicsFactory.createBoxBody(mPhysicsWorld, ground,
					BodyType.StaticBody, boundaryFixtureDef);
			PhysicsFactory.createBoxBody(mPhysicsWorld, roof,
					BodyType.StaticBody, boundaryFixtureDef);
			PhysicsFactory.createBoxBody(mPhysicsWorld, left,
					BodyType.StaticBody, boundaryFixtureDef);
			PhysicsFactory.createBoxBody(mPhysicsWorld, right,
					BodyType.StaticBody, boundaryFixtureDef);

			/* Attaching boundaries to Scene */
			msceen.attachChild(ground);
			msceen.attachChild(right);
			msceen.attachChild(roof);
			msceen.attachChild(left);

			/* Placing Plank on Screen */
			Sprite plank = new Sprite(0, 0, this.plankTR);
			// Attached after the walls and before the timer text and sprites, so those draw on top
			// of it.
			msceen.attachChild(plank);

			/* Drawing Timer on Screen */
			time = new ChangeableText(20, 10, this.font,
					"Remaining Time : 110", HorizontalAlign.RIGHT,
					"Remaining Time XXXXX".length());
			// Text capacity is the 20-character length of the placeholder; the timer's "Remaining
			// Time: 70" text fits within it.
			msceen.attachChild(time);

			// Collects the lower-cased service words into one string before shuffling.
			StringBuffer line = new StringBuffer();
			/* Drawing Baskets (20 Nos) on Screen */
			for (int i = 0; i < 20; i++) {
				// Every fourth basket starts a new row, one basket height plus 10 units higher,
				// with x re-centered using four basket heights; baskets 0–3 form the bottom row
				// and 16–19 the top.
				if (i != 0 && i % 4 == 0) {
					_Y = _Y - basketTR.getHeight() - 10.0f;
					_X = (mCamera.getWidth() - basketTR.getHeight() * 4) / 2;
				}
				// Basket i keeps index i, which is also its slot in twistedWord and in basketLst.
				final Basket basket = new Basket(i, false, _X, _Y,
						basketTR.clone());
				final Body body = PhysicsFactory.createBoxBody(mPhysicsWorld,
						basket, BodyType.DynamicBody, FIXTURE);
				_X = _X + basketTR.getWidth() + 10;
				// Only basket 19 starts flagged empty; every other basket counts as occupied until
				// a letter leaves it.
				if (i == 19)
					basket.setEmpty(true);
				basketLst.add(basket);
				msceen.registerTouchArea(basket);
				msceen.attachChild(basket);
				// Links the sprite to its body with position and rotation updates enabled.
				mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
						basket, body, true, true));
			}

			// Resets the origin, so letter j is laid out on exactly the coordinates of basket j.
			_X = (mCamera.getWidth() - lettersTR[0].getHeight() * 4) / 2;

			_Y = mCamera.getHeight() - lettersTR[0].getHeight();

			// Extracting letters from 4 different words
			if (randomLst != null) {
				for (String value : randomLst) {
					// With no response list, line stays empty and no letters are drawn.
					line = line.append(value.toLowerCase());
				}
			}
			String twisted = jumbleWords(line.toString());
			/* Drawing Letters on Screen */
			for (int j = 0; j < twisted.length(); j++) {

				// Same row stepping as the baskets, so each letter sits on its basket.
				if (j != 0 && j % 4 == 0) {
					_Y = _Y - basketTR.getHeight() - 10.0f;
					_X = (mCamera.getWidth() - basketTR.getHeight() * 4) / 2;
				}
				char value = twisted.charAt(j);
				// 'a' is 97, so a–z map to 0–25, e.g. 'c' gives 2; any other character gives an
				// index outside lettersTR and throws.
				int position = value - 97;
				String eachLetter = Character.toString(value);
				// twistedWord has 20 slots, so a 21st letter throws here; the catch below then
				// shows a toast and the method returns null.
				twistedWord[j] = eachLetter;
				// Letter j starts with index j, which ties it to basket j.
				final Letter letter = new Letter(j, eachLetter, false, _X, _Y,
						lettersTR[position].clone());
				final Body body = PhysicsFactory.createBoxBody(mPhysicsWorld,
						letter, BodyType.DynamicBody, FIXTURE);
				_X = _X + basketTR.getWidth() + 10;
				msceen.registerTouchArea(letter);
				msceen.attachChild(letter);
				mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
						letter, body, true, true));
			}
			// The countdown is registered only after the scene is fully built.
			countTimer();
			scene = msceen;
		} catch (Exception e) {
			Toast.makeText(
					this,
					"Error Loading Application , Kindly restart . If problems persist report in gamesupport.example",
					Toast.LENGTH_LONG).show();
		}
		// Null when anything above failed.
		return scene;
	}

	@Override
	public void onLoadComplete() {

	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Reports every scene touch as handled.
		return true;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final Scene.ITouchArea touch, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		try {
			if (this.mPhysicsWorld != null) {
				// Selection takes two steps: ACTION_DOWN on a letter remembers it, and a later
				// ACTION_UP on a basket tries to move that letter there; other actions fall
				// through to false.
				final IShape shape = (IShape) touch;
				if (shape instanceof Letter) {
					switch (pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						selectedLetter = (Letter) shape;
						return true;
					}
				}

				if (shape instanceof Basket) {
					switch (pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_UP:
						selectedBasket = (Basket) shape;
						collitionDetected(selectedLetter, selectedBasket);
						return true;
					}
				}
				return false;
			}
		} catch (Exception e) {

		}
		// Also reached when the physics world does not exist yet or the handler threw.
		return false;

	}

	@Override
	public void onAccelerometerChanged(AccelerometerData pAccelerometerData) {
	}

	/**
	 * Reads the static R.drawable field with the given name by reflection, e.g. "a" gives
	 * R.drawable.a; a missing field becomes a BusinessException.
	 */
	private int getResourceId(String name) throws BusinessException {
		int drawableId = 0;
		try {
			Class<R.drawable> res = R.drawable.class;
			Field field = res.getField(name);
			drawableId = field.getInt(null);

		} catch (Exception e) {
			throw new BusinessException(
					"Error Loading Application , Kindly restart . If problems persist report in gamesupport.example");
		}

		return drawableId;
	}

	@Override
	public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {

	}

	private void countTimer() {

		try {
			// Fires every second and repeats.
			TimerHandler timer = new TimerHandler(1, true,
					new ITimerCallback() {
						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							try {
								// Starting from 70, the 70th tick brings it to 0, which stops the
								// engine and ends the game.
								TwistedWords.this.timer--;
								time.setText("Remaining Time: " + TwistedWords.this.timer);
								if (TwistedWords.this.timer <= 0) {
									mEngine.stop();
									gameOver();
								}
							} catch (Exception e) {

							}
						}

					});

			this.getEngine().registerUpdateHandler(timer);
		} catch (Exception e) {

		}

	}

	private void gameOver() throws BusinessException {

		try {
			// gameOver is called from the timer callback on the engine's thread; the service call
			// and dialog are moved to the UI thread.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {

						// Same array object as the field, not a copy.
						final String[] finalWords = twistedWord;
						// Sends the slot letters to the RESULT service under REQUEST; its response
						// map is not used.
						Class c = Class.forName(ServiceContext.SERVICEFACTORY
								.getKlass());
						Constructor cons = c
								.getConstructor(Class.forName(ServiceContext.SERVICE
										.getKlass()));
						((ServiceFactory<Map<ParamContext, Object>>) cons
								.newInstance(Class.forName(ServiceContext.RESULT
										.getKlass()).newInstance())).execute(
										new HashMap<ParamContext, Object>() {
											{
												put(ParamContext.REQUEST,
														finalWords);
											}
										});
						AlertDialog.Builder builder = new AlertDialog.Builder(
								TwistedWords.this);
						builder.setTitle("Game Over!!!");
						builder.setMessage("Do you want to upload your score in 'Wall Of Fame' (network connection required)");
						// "No(Retry)" finishes the activity; "Yes(upload)" uploads the score first.
						builder.setPositiveButton("No(Retry)",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {

										try {

											dialog.dismiss();
											finish();

										} catch (Exception e) {

										}
									}

								});

						builder.setNegativeButton("Yes(upload)",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {

										try {

											dialog.dismiss();
											uploadScore();

										} catch (Exception e) {

										}
									}

								});

						// Creates and displays dialog
						builder.show();

					} catch (Exception e) {
					}

				}
			});
		} catch (Exception e) {
		}
	}

	/**
	 * Moves the letter into the basket only if the basket is flagged empty, and returns whether it
	 * did.
	 */
	private boolean collitionDetected(Letter oursprite, Basket basket) {

		boolean collitionDetected = false;
		try {

			// Example: a letter in slot 3 dropped on empty basket 19 puts its letter in
			// twistedWord[19], sets twistedWord[3] to "", flags basket 3 empty, and gives the
			// letter index 19 and basket 19's coordinates.
			if (basket.isEmpty()) {
				basket.setEmpty(false);
				twistedWord[basket.getPosition()] = oursprite.getValue();
				twistedWord[oursprite.getPosition()] = "";
				// Letters and baskets share indices, so this frees the basket the letter just
				// left.
				basketLst.get(oursprite.getPosition()).setEmpty(true);
				oursprite.setPosition(basket.getPosition());
				// This overload sets the sprite's drawn location; the line above sets only the
				// slot index.
				oursprite.setPosition(basket.getX(), basket.getY());
				collitionDetected = true;
			} else {
				collitionDetected = false;
			}
		} catch (Exception e) {

		}

		return collitionDetected;
	}

	/**
	 * Uploads the profile, then the score, off the UI thread. A failure shows as a toast; then the
	 * activity finishes.
	 */
	private void uploadScore() {
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				try {
					// && short-circuits, so SCORE is called only after PROFILE returns "SUCCESS";
					// any other response from either one gives NETWORK_ERR.
					if ("SUCCESS".equals(callService(ServiceContext.PROFILE))
							&& "SUCCESS".equals(callService(ServiceContext.SCORE))) {
						return null;
					}
					return CommonErrors.NETWORK_ERR;
				} catch (BusinessException bex) {
					return bex.getMessage();
				} catch (Exception e) {
					return CommonErrors.COMMON_ERR;
				}
			}

			@Override
			protected void onPostExecute(String error) {
				if (error != null) {
					Toast.makeText(TwistedWords.this, error, Toast.LENGTH_LONG).show();
				}
				// Finishes after success and failure alike.
				finish();
			}
		}.execute();
	}

	/* Runs the service named by the context through the factory; gives back its response */
	private Object callService(ServiceContext service) throws Exception {
		// Runs with null parameters and reads the RESPONSE entry.
		return new ServiceFactory((Service) Class.forName(service.getKlass())
				.newInstance()).execute(null).get(ParamContext.RESPONSE);
	}

	/**
	 * Returns a random permutation of the same characters, e.g. "catdog" could become "gotcad"; an
	 * empty string gives an empty string.
	 */
	public String jumbleWords(String twisted) throws BusinessException {

		try {
			List<String> addedList = new ArrayList<String>();
			StringBuffer buff = new StringBuffer();
			for (int i = 0; i < twisted.length(); i++) {
				addedList.add(Character.toString(twisted.toCharArray()[i]));// Adding every character one by one
			}
			// Uses the default random source, so each game gets a new order.
			Collections.shuffle(addedList);
			for (int j = 0; j < addedList.size(); j++) {

				buff.append(addedList.get(j));

			}
			return buff.toString();
		} catch (Exception e) {
			throw new BusinessException(
					"Error Loading Application , Kindly restart . If problems persist report in gamesupport.example");
		}
	}

}
