/*
 * Builds a layered, animated scene on the layer groups held in MainActivity, then shifts those
 * layers every frame from smoothed tilt input to give a parallax effect. init fills the layers
 * with SpriteActors that carry endless scene2d actions (rotation sways, vertical scale pulses,
 * alpha fades and back-and-forth drifts). It also initializes three ObstacleManager objects and
 * creates the SparkleField. update advances those emitters and the sparkles, eases tilt values
 * toward MainActivity.tiltInputX/Y, and offsets each layer by its own factor. The one instance
 * comes from getInstance, and init must run before update because update dereferences sparkles.
 */
package com.brimero.sleepyfox;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;

import com.brimero.sleepyfox.actors.SpriteActor;

public class GameScene {

	/**
	 * Created lazily on the first getInstance call and reused for every later call.
	 */
	private static GameScene instance = null;
	
	
	private SpriteActor backdrop;
	
	/**
	 * Each is initialized in init on its own particle layer and fed tilt offsets every frame in
	 * update; the near one gets negated, larger factors, so it slides the opposite way to the
	 * other two.
	 */
	private ObstacleManager emitterNear = new ObstacleManager();
	private ObstacleManager emitterFar = new ObstacleManager();
	private ObstacleManager emitterTop = new ObstacleManager();
	
	/**
	 * Stays null until addBoatProps runs inside init.
	 */
	private SparkleField sparkles;
	
	/**
	 * Used only for its moveTowards easing of the tilt values in update.
	 */
	private RandomHelper smoother = RandomHelper.getInstance();
	private GameSettings settings = GameSettings.getInstance();
	
	/***
	 * smoothX and smoothY are the tilt inputs eased towards their targets for smoother motion
	 * tiltX and tiltY are the smoothed values with the direction applied
	 * direction is 1 or -1 depending on the direction of the effect
	 */
	float tiltX,tiltY,smoothX,smoothY = 0.0f;
	/**
	 * Recomputed on every update that gets past the sensitivity check: -1 when invertAxisDirection
	 * is set, otherwise 1.
	 */
	float direction;
	
	/**
	 * Private so instances come only through getInstance.
	 */
	private GameScene() {}
	
	private void addFirstProps(){
		Actor scaleObj;
		
		MainActivity.firstPropsLayer.addActor( scaleObj = new SpriteActor(1018, 572, 228, 442, MainActivity.sceneRegions.get(0)) );
		

		// Waits 0.1 s, then rotates to -2 degrees over 4 s and to 2 degrees over 4 s forever, an 8
		// s cycle; the second sprite starts 1.5 s later, so the two swing out of phase.
		scaleObj.addAction(Actions.sequence(
				Actions.delay(0.1f),

				Actions.repeat(RepeatAction.FOREVER,
						Actions.sequence(
								Actions.rotateTo(-2f, 4f, Interpolation.smooth),
								Actions.rotateTo(2f, 4f, Interpolation.smooth)
									)								)								
				)
					);
	

		MainActivity.firstPropsLayer.addActor( scaleObj = new SpriteActor(454, 470, 259, 575, MainActivity.sceneRegions.get(1)) );
		

		scaleObj.addAction(Actions.sequence(
				Actions.delay(1.5f),

				Actions.repeat(RepeatAction.FOREVER,
						Actions.sequence(
								Actions.rotateTo(-1f, 3f, Interpolation.smooth),
								Actions.rotateTo(1f, 3f, Interpolation.smooth)
									)								)								
				)
					);
	
	
	}
	
	private void addUpperProps(){
		Actor scaleObj;
		
		// Static sprite with no action attached.
		MainActivity.upperPropsLayer.addActor(new SpriteActor(157, 401, MainActivity.sceneRegions.get(8)));
		
		MainActivity.upperPropsLayer.addActor( scaleObj = new SpriteActor(475, 368, MainActivity.propRegions.get(9)) );
		// Pivot at the middle of the width, so the sway rotates around the sprite's horizontal
		// centre instead of its left edge.
		scaleObj.setOriginX( scaleObj.getWidth()/2 );

		// Asymmetric swing: 4 s out to -3.5 degrees, then 2.5 s to 2 degrees, a 6.5 s cycle.
		scaleObj.addAction(Actions.sequence(
				Actions.delay(0.5f),

				Actions.repeat(RepeatAction.FOREVER,
						Actions.sequence(
								Actions.rotateTo(-3.5f, 4f, Interpolation.smooth),
								Actions.rotateTo(2f, 2.5f, Interpolation.smooth)
									)								)								
				)
					);
		
		MainActivity.upperPropsLayer.addActor( scaleObj = new SpriteActor(349, 444, MainActivity.sceneRegions.get(9)));
		scaleObj.setOriginX( scaleObj.getWidth()/2 );
		scaleObj.addAction(Actions.sequence(
				Actions.delay(1.5f),

				Actions.repeat(RepeatAction.FOREVER,
						Actions.sequence(
								Actions.rotateTo(-3f, 3.2f, Interpolation.smooth),
								Actions.rotateTo(2f, 2.4f, Interpolation.smooth)
									)								)								
				)
					);
		

		
	
	}
	
	private void addBoatProps(){
		SpriteActor scaleObj;
		
		MainActivity.boatLayer.addActor( scaleObj = new SpriteActor(312, 656, 396, 447 , MainActivity.propRegions.get(10)));
		scaleObj.setOriginX( scaleObj.getWidth()/2 );

		scaleObj.addAction(Actions.sequence(
				Actions.delay(1.5f),

				Actions.repeat(RepeatAction.FOREVER,
						Actions.sequence(
								Actions.rotateTo(-1.8f, 3.5f, Interpolation.smooth),
								Actions.rotateTo(1.5f, 2.8f, Interpolation.smooth)
									)								)								
				)
					);
		
		
		// Scales only the Y axis, up by 6.5% over 1.8 s and back over 1.3 s, about the fixed point
		// (880, 570); every child added below stretches with the group around that point.
		Group cup1 = new Group();
		MainActivity.boatLayer.addActor( cup1);
		cup1.setOrigin(880, 570);
		cup1.addAction(Actions.repeat(RepeatAction.FOREVER,
				Actions.sequence(

						Actions.scaleTo(1f, 1.065f, 1.8f, Interpolation.smooth),
						Actions.scaleTo(1f, 1f, 1.3f, Interpolation.smooth)) 
						)										
				);		

		// Children of cup1 are positioned in the group's coordinates and inherit its scale pulse.
		cup1.addActor(new SpriteActor(677, 567, MainActivity.propRegions.get(1)));
	
		scaleObj = new SpriteActor( 803, 687, 314, 221 , MainActivity.sceneRegions.get(2));
		cup1.addActor( scaleObj );			
		
		scaleObj.setup();
		
		// Same pattern as cup1 with a smaller 2.5% stretch about (880, 414); both groups use a 3.1
		// s cycle.
		Group cup2 = new Group();
		MainActivity.boatLayer.addActor( cup2);
		cup2.setOrigin(880, 414);
		cup2.addActor(new SpriteActor(471, 408, MainActivity.propRegions.get(0)));
		cup2.addAction(Actions.repeat(RepeatAction.FOREVER,
				Actions.sequence(

						Actions.scaleTo(1f, 1.025f, 1.8f, Interpolation.smooth),
						Actions.scaleTo(1f, 1f, 1.3f, Interpolation.smooth)) 
						)										
				);		

		


		scaleObj = new SpriteActor( 684, 666, 321, 267 , MainActivity.sceneRegions.get(10));
		cup2.addActor( scaleObj );			
		
		scaleObj.setup();		
		

		
		MainActivity.boatLayer.addActor( scaleObj = new SpriteActor(1035, 461, MainActivity.propRegions.get(11)));		
		scaleObj.addAction(Actions.sequence(
				Actions.delay(0.5f),

				Actions.repeat(RepeatAction.FOREVER,
						Actions.sequence(
								Actions.rotateTo(-2f, 3.2f, Interpolation.smooth),
								Actions.rotateTo(2f, 3.5f, Interpolation.smooth)
									)								)								
				)
					);
		

		
		// update calls sparkles.update every frame, so this construction must have happened in
		// init before the first update.
		sparkles = new SparkleField(MainActivity.boatLayer);
		
	}
	private void addSwing(){
		SpriteActor scaleObj;
		
		MainActivity.swingLayer.addActor( scaleObj = new SpriteActor(247, 210, 280, 292, MainActivity.sceneRegions.get(4)) );
		scaleObj.setup();
		// Each addAction runs alongside the others, so this fade and the drift below play
		// together. Fade cycle: 1 + 3 + 2 + 2 + 5 + 2 = 15 s.
		scaleObj.addAction(
				Actions.repeat(RepeatAction.FOREVER,
						Actions.sequence(

								Actions.alpha(0.15f, 1f),
								Actions.delay(3), 		//pause
								Actions.alpha(1f, 2f),
								Actions.alpha(0.15f, 2f),
								Actions.delay(5),		//pause
								Actions.alpha(1f, 2f)
								
								) 
						)										
					) ;
		
		// Relative moves of -50 then +50 return the sprite to its start every 12 s, so no drift
		// accumulates.
		scaleObj.addAction(Actions.repeat(RepeatAction.FOREVER,
				Actions.sequence(
				Actions.moveBy(0, -50, 6f, Interpolation.sine),

				Actions.moveBy(0, 50, 6f, Interpolation.sine)
							 
					)));
		
	}
	private void addSlide(){
		SpriteActor scaleObj;
		
		MainActivity.slideLayer.addActor( scaleObj = new SpriteActor(536, 780, 140, 149, MainActivity.propRegions.get(2)) );
		scaleObj.setup();
		
		// Fade cycle of 1 + 2 + 1 + 3 + 2 + 1 + 2 + 5 = 17 s, running alongside the two drifts
		// below.
		scaleObj.addAction(
				Actions.repeat(RepeatAction.FOREVER,
						Actions.sequence(

								Actions.alpha(0.2f, 1f),
								Actions.delay(2), 		//pause
								Actions.alpha(1f, 1f),
								Actions.delay(3),		//pause
								Actions.alpha(0.3f, 2f),
								Actions.delay(1),		//pause
								Actions.alpha(1, 2f),
								Actions.delay(5)		//pause
								
								) 
						)										
					) ;		
		
		// Vertical drift cycle of 12 s.
		scaleObj.addAction(Actions.repeat(RepeatAction.FOREVER,
				Actions.sequence(
				Actions.moveBy(0, -50, 6f, Interpolation.sine),

				Actions.moveBy(0, 50, 6f, Interpolation.sine)
								)

					));
		
		// Horizontal drift of 10 s out and 6 s back, a 16 s cycle; since it differs from the 12 s
		// vertical cycle, the combined path keeps changing shape.
		scaleObj.addAction(Actions.repeat(RepeatAction.FOREVER,
				Actions.sequence(
				Actions.moveBy(50, 0, 10f, Interpolation.sine),

				Actions.moveBy(-50, 0, 6f, Interpolation.sine)
							)

					));		
		
	}
	private void addSpinner(){
		SpriteActor scaleObj;
		
		MainActivity.spinnerLayer.addActor( scaleObj = new SpriteActor(820, 770, 340, 335, MainActivity.sceneRegions.get(11)) );
		scaleObj.setup();
		
		// Fade cycle of 3 + 1 + 1 + 3 + 2 + 1 + 2 + 5 = 18 s.
		scaleObj.addAction(
				Actions.repeat(RepeatAction.FOREVER,
						Actions.sequence(

								Actions.alpha(0.2f, 3f),
								Actions.delay(1), 		//pause
								Actions.alpha(1f, 1f),
								Actions.delay(3),		//pause
								Actions.alpha(0.3f, 2f),
								Actions.delay(1),		//pause
								Actions.alpha(1, 2f),
								Actions.delay(5)		//pause
								
								) 
						)										
					) ;		
		
		// Rises first, 50 up over 8 s and back over 6 s (14 s), while the horizontal drift below
		// takes 16 s.
		scaleObj.addAction(Actions.repeat(RepeatAction.FOREVER,
				Actions.sequence(
				Actions.moveBy(0, 50, 8f, Interpolation.sine),

				Actions.moveBy(0, -50, 6f, Interpolation.sine)
								)

					));
		
		scaleObj.addAction(Actions.repeat(RepeatAction.FOREVER,
				Actions.sequence(
				Actions.moveBy(30, 0, 10f, Interpolation.sine),

				Actions.moveBy(-30, 0, 6f, Interpolation.sine)
							)
					
					));
		

	}
	
	private void addSideBanners(){
		Actor scaleObj;
		
		MainActivity.sideBannerLayer.addActor( scaleObj = new SpriteActor(805, -190, 194, 626, MainActivity.propRegions.get(8))) ;
		// Pivot at the right edge of the sprite, so the banner swings from that side; the second
		// banner uses the same swing with a 1.1 s start instead of 0.1 s.
		scaleObj.setOriginX( scaleObj.getWidth() );
		
		scaleObj.addAction(Actions.sequence(
				Actions.delay(0.1f),

				Actions.repeat(RepeatAction.FOREVER,
						Actions.sequence(
								Actions.rotateTo(3.0f, 3.0f, Interpolation.smooth),
								Actions.rotateTo(-3f, 3f, Interpolation.smooth)
									)								)								
 						)
					);
		
		
		MainActivity.sideBannerLayer.addActor( scaleObj = new SpriteActor(313, -200, 318, 620, MainActivity.sceneRegions.get(12)) );
		scaleObj.setOriginX( scaleObj.getWidth() );
		scaleObj.addAction(Actions.sequence(
				Actions.delay(1.1f),

				Actions.repeat(RepeatAction.FOREVER,
						Actions.sequence(
								Actions.rotateTo(3.0f, 3.0f, Interpolation.smooth),
								Actions.rotateTo(-3f, 3f, Interpolation.smooth)
									)								)								
 						)
					);
	}	
	
	/**
	 * Synchronized so that concurrent first calls cannot create two instances.
	 */
	public static synchronized GameScene getInstance(){
		
		if ( instance == null)
			instance = new GameScene();
		
		
		return instance;
	}
	
	private void addBottomRope(){
		SpriteActor scaleObj;
		
		MainActivity.ropeLayer.addActor( scaleObj = new SpriteActor(283, 567, 893, 675, MainActivity.sceneRegions.get(6)) );
		scaleObj.setup();
		
		// Fade cycle of 3 + 1 + 3 + 2 + 3 + 5 + 5 = 22 s.
		scaleObj.addAction(
				Actions.repeat(RepeatAction.FOREVER,
						Actions.sequence(

								Actions.alpha(0.2f, 3f),
								Actions.alpha(1, 1f),
								Actions.delay(3),		//pause
								Actions.alpha(0.3f, 2f),		
								Actions.delay(3),		//pause
								Actions.alpha(1, 5f),
								Actions.delay(5)		//pause
								
								) 
						)										
					) ;	

		// Drifts 80 up and 80 right, each leg taking 10 s vertically and 8 s horizontally,
		// returning to the start after each cycle.
		scaleObj.addAction(Actions.repeat(RepeatAction.FOREVER,
				Actions.sequence(
				Actions.moveBy(0, 80, 10f, Interpolation.sine),

				Actions.moveBy(0, -80, 10f, Interpolation.sine)
								)

					));
		
		scaleObj.addAction(Actions.repeat(RepeatAction.FOREVER,
				Actions.sequence(
				Actions.moveBy(80, 0, 8f, Interpolation.sine),

				Actions.moveBy(-80, 0, 8f, Interpolation.sine)				
				)

					));
		
		
		
	}
	private void addSwingRope(){
		SpriteActor scaleObj;
		
		MainActivity.ropeLayer.addActor(  scaleObj = new SpriteActor(314, 606, 772, 688, MainActivity.sceneRegions.get(7)) );
		scaleObj.setup();
		
		// Fade cycle of 2 + 2 + 2 + 3 + 3 + 4 + 3 = 19 s.
		scaleObj.addAction(
				Actions.repeat(RepeatAction.FOREVER,
						Actions.sequence(

								Actions.alpha(0.2f, 2f),
								Actions.alpha(1, 2f),
								Actions.delay(2),		//pause
								Actions.alpha(0.3f, 3f),		
								Actions.delay(3),		//pause
								Actions.alpha(1, 4f),
								Actions.delay(3)		//pause
								
								) 
						)										
					) ;	

		// Vertical cycle of 12 + 8 = 20 s and horizontal cycle of 7 + 9 = 16 s; both moves net to
		// zero.
		scaleObj.addAction(Actions.repeat(RepeatAction.FOREVER,
				Actions.sequence(
				Actions.moveBy(0, -80, 12f, Interpolation.sine),

				Actions.moveBy(0, 80, 8f, Interpolation.sine)
								)

					));
		
		scaleObj.addAction(Actions.repeat(RepeatAction.FOREVER,
				Actions.sequence(
				Actions.moveBy(-60, 0, 7f, Interpolation.sine),

				Actions.moveBy(60, 0, 9f, Interpolation.sine)				
				)

					));
		
		
	}
	private void addSigns(){
		Actor scaleObj;
		
		MainActivity.signsLayer.addActor( scaleObj = new SpriteActor(984, 362, MainActivity.propRegions.get(7)) );
		// The first two signs pivot at their right edge and share the same ±3 degree, 6 s swing,
		// offset by starting 0.1 s and 1 s in.
		scaleObj.setOriginX( scaleObj.getWidth() );
		
		scaleObj.addAction(Actions.sequence(
				Actions.delay(0.1f),

				Actions.repeat(RepeatAction.FOREVER,
						Actions.sequence(
								Actions.rotateTo(3.0f, 3.0f, Interpolation.smooth),
								Actions.rotateTo(-3f, 3f, Interpolation.smooth)
									)								)								
 						)
					);
		
		MainActivity.signsLayer.addActor(scaleObj = new SpriteActor(856, 333 , MainActivity.propRegions.get(6)) );
		scaleObj.setOriginX( scaleObj.getWidth() );
		
		scaleObj.addAction(Actions.sequence(
				Actions.delay(1),

				Actions.repeat(RepeatAction.FOREVER,
						Actions.sequence(
								Actions.rotateTo(3.0f, 3.0f, Interpolation.smooth),
								Actions.rotateTo(-3f, 3f, Interpolation.smooth)
									)								)								
 						)
					);
		
		// No origin is set for this sign or the next, so they rotate about the actor's default
		// origin and start by swinging to -3 degrees.
		MainActivity.signsLayer.addActor( scaleObj = new SpriteActor(920, 222, MainActivity.propRegions.get(5)) );
		
		scaleObj.addAction(Actions.sequence(
				Actions.delay(0.5f),

				Actions.repeat(RepeatAction.FOREVER,
						Actions.sequence(
								Actions.rotateTo(-3f, 3f, Interpolation.smooth),
								Actions.rotateTo(3.0f, 3.0f, Interpolation.smooth)
									)								)								
 						)
					);
		
		MainActivity.signsLayer.addActor( scaleObj = new SpriteActor(658, 228, MainActivity.propRegions.get(4)) );
		
		// Uneven swing: 3 s to -3 degrees, then 2 s to 2 degrees.
		scaleObj.addAction(Actions.sequence(
				Actions.delay(0.5f),

				Actions.repeat(RepeatAction.FOREVER,
						Actions.sequence(
								Actions.rotateTo(-3f, 3f, Interpolation.smooth),
								Actions.rotateTo(2f, 2f, Interpolation.smooth)
									)								)								
 						)
					);
		
		MainActivity.signsLayer.addActor(scaleObj = new SpriteActor(700, 252, MainActivity.propRegions.get(3)) );
		// Centre pivot with the widest sway in this method, -4 to 3 degrees.
		scaleObj.setOriginX(scaleObj.getWidth()/2);
		
		scaleObj.addAction(Actions.sequence(
				Actions.delay(0.5f),

				Actions.repeat(RepeatAction.FOREVER,
						Actions.sequence(
								Actions.rotateTo(-4f, 3f, Interpolation.smooth),
								Actions.rotateTo(3f, 3f, Interpolation.smooth)
									)								)								
 						)
					);
		
	}
	
	/**
	 * Must run before update(), which uses sparkles and assumes the layers are already populated.
	 * The emitters are set up between the prop groups.
	 */
	public void init(){
		
		// Backdrop is placed at (-300, -300) with a 2080 by 2080 size; update moves its layer by
		// up to ±680 horizontally and ±300 vertically.
		MainActivity.backdropLayer.addActor( backdrop = new SpriteActor(-300, -300, 2080, 2080, MainActivity.sceneRegions.get(3)) );	

		addFirstProps();
		
		// Each emitter gets its own particle layer plus its own count and range arguments, and is
		// initialized between the prop groups.
		emitterNear.initialize( MainActivity.nearParticleLayer, 15, 0.3f, 0.5f, 380, 1100, 600, 1480 );

		addBoatProps();
		
		emitterFar.initialize( MainActivity.farParticleLayer , 10, 0.5f, 0.9f, 380, 1100, 400, 1480 );	
		
		// Overlay sprite with no action; only its layer's parallax offset in update moves it.
		MainActivity.overlayLayer.addActor(new SpriteActor(-300, -218, 2080, 1040, MainActivity.overlayRegions.get(0)) );
		
		addSigns();
		addUpperProps();
		
		emitterTop.initialize( MainActivity.topParticleLayer , 8, 1.2f, 1.5f, 380, 1100, 0, 1480 );
		
		addSwing();
		addSpinner();
		addSlide();
		addBottomRope();
		addSwingRope();		
		
		
		
		addSideBanners();
		
		
	}
	
	public void release(){
		
	}
	
	public void pause(){
		
	
	}

	/**
	 * Emitters and sparkles are updated before the sensitivity check, so they keep animating when
	 * tilt is disabled, fed the last stored tiltX/tiltY (0 until tilt has been processed).
	 */
	public void update(){
		
	
		//parallax effect for the particles		
		emitterNear.updateAll(-tiltX*10f, -tiltY*6f);
		emitterFar.updateAll(tiltX*5f, tiltY*2f);		
		emitterTop.updateAll(tiltX*5f, tiltY*2f);
		
		sparkles.update();
		
		// With both sensitivities at zero the method returns before any layer is repositioned, so
		// layers keep their last positions.
		if (settings.horizontalSensitivity == 0 && settings.verticalSensitivity == 0)
			return; //tilt effect is disabled
		else //read and smooth the tilt values		

			if (!settings.invertAxis){
				// The rate passed is 10 times the frame's delta time, about 0.167 at 60 frames per
				// second, so the easing follows elapsed time rather than frame count.
				smoothX = smoother.moveTowards(smoothX, MainActivity.tiltInputX, 10*Gdx.graphics.getDeltaTime());
				smoothY = smoother.moveTowards(smoothY, MainActivity.tiltInputY, 10*Gdx.graphics.getDeltaTime());
			}
			else
			{
				// invertAxis swaps the inputs: the Y input drives the horizontal value and the X
				// input the vertical one.
				smoothX = smoother.moveTowards(smoothX, MainActivity.tiltInputY, 10*Gdx.graphics.getDeltaTime());
				smoothY = smoother.moveTowards(smoothY, MainActivity.tiltInputX, 10*Gdx.graphics.getDeltaTime());
			}

		//get direction , positive or  negative, then perform the parallax effects based on tilt values
		direction = settings.invertAxisDirection?-1:1; 

		// Sign flip for invertAxisDirection; the stored tiltX/tiltY are also what the emitters
		// read on the next frame.
		tiltX = direction * smoothX;//apply changes to direction. positive or negative
		tiltY = direction * smoothY;
				
		float newX,newY;
		
		if ( !MainActivity.narrowScroll ){
			
			// Backdrop offset is tilt times 15 times sensitivity, clamped. Example: tiltX 4 with
			// sensitivity 5 gives 300, inside the limit; tiltX 10 gives 750, clamped to 680.
			if ((newX = tiltX * 15f * settings.horizontalSensitivity) > 680 )
				newX = 680;//scroll left border limit
		
			if ( newX < -680 )
				newX = -680;//scroll right border limit
			
			if ((newY = tiltY * 15f * settings.verticalSensitivity) > 300)
				newY = 300;//scroll top limit
			
			if ( newY < -300 )
				newY = -300;//scroll bottom limit	
			

		} 
		else//narrower horizontal scroll range
		{
			// Narrow mode clamps both axes to ±300; tiltX 10 with sensitivity 5 gives 750, which
			// becomes 300 here.
			if ((newX = tiltX * 15f * settings.horizontalSensitivity) > 300 )
				newX = 300;
		
			if ( newX < -300 )
				newX = -300;
			
			if ((newY = tiltY * 15f * settings.verticalSensitivity) > 300)
				newY = 300;
			
			if ( newY < -300 )
				newY = -300;
		}
		
		//implement parallax. assign a different factor to each layer
		MainActivity.backdropLayer.setPosition(newX, newY);
		// No layer below the backdrop is clamped. This layer moves the same way as the backdrop,
		// while most others move against it with their own factors.
		MainActivity.firstPropsLayer.setPosition( 10*tiltX * settings.horizontalSensitivity , 4*tiltY * settings.verticalSensitivity);
		
		
		MainActivity.boatLayer.setPosition( -0.5f*tiltX * settings.horizontalSensitivity, -0.5f*tiltY * settings.verticalSensitivity);
		MainActivity.overlayLayer.setPosition( -2*tiltX * settings.horizontalSensitivity, -1*tiltY * settings.verticalSensitivity);		
			
		
		MainActivity.signsLayer.setPosition( -3*tiltX * settings.horizontalSensitivity, -1.5f*tiltY * settings.verticalSensitivity);
		MainActivity.upperPropsLayer.setPosition( -3.6f*tiltX * settings.horizontalSensitivity, -2*tiltY * settings.verticalSensitivity);		
		MainActivity.swingLayer.setPosition( -7*tiltX * settings.horizontalSensitivity, -3*tiltY * settings.verticalSensitivity);
		// Only the spinner layer moves with the tilt horizontally (factor 7) while still moving
		// against it vertically.
		MainActivity.spinnerLayer.setPosition( 7f*tiltX * settings.horizontalSensitivity, -4*tiltY * settings.verticalSensitivity);
		MainActivity.slideLayer.setPosition( -5f*tiltX * settings.horizontalSensitivity, -3*tiltY * settings.verticalSensitivity);
		
		// Uses the same factors as the boat layer, so these two layers stay aligned.
		MainActivity.ropeLayer.setPosition( -0.5f*tiltX * settings.horizontalSensitivity, -0.5f*tiltY * settings.verticalSensitivity);
		// Largest horizontal factor of all the layers: a tiltX of 2 with sensitivity 5 shifts the
		// banners by -100.
		MainActivity.sideBannerLayer.setPosition( -10*tiltX * settings.horizontalSensitivity, -4*tiltY * settings.verticalSensitivity);
			
	}


}
