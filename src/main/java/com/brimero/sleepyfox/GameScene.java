package com.brimero.sleepyfox;

import b.a.a.u.a.b_2;
import b.a.a.u.a.e;
import b.a.a.u.a.j.a_2;

import com.brimero.sleepyfox.actors.SpriteActor;

/**
 * Singleton that builds the scene's actors in init() and shifts each layer by its own factor of
 * the smoothed tilt in update(), giving a parallax effect.
 */
public class GameScene {

	/**
	 * Created lazily by getInstance(); there is only ever one scene.
	 */
	private static GameScene instance = null;
	
	
	private SpriteActor backdrop;
	
	/**
	 * Each emitter gets its own multiplier of the tilt in update(), so the three particle layers
	 * drift at different depths.
	 */
	private ObstacleManager emitterNear = new ObstacleManager();
	private ObstacleManager emitterFar = new ObstacleManager();
	private ObstacleManager emitterTop = new ObstacleManager();
	
	/**
	 * Assigned only in addBoatProps(), so it stays null until init() has run.
	 */
	private SparkleField particles;
	
	private RandomHelper smoother = RandomHelper.getInstance();
	private GameSettings controller = GameSettings.getInstance();
	
	/***
	 * smoothX and smoothY are the tilt inputs eased towards their targets for smoother motion
	 * tiltX and tiltY are the smoothed values with the direction applied
	 * direction is 1 or -1 depending on the direction of the effect
	 */
	float tiltX,tiltY,smoothX,smoothY = 0.0f;
	/**
	 * Only ever 1 or -1, as set from invertAxisDirection in update().
	 */
	float direction;
	
	/**
	 * Private so every caller goes through getInstance().
	 */
	private GameScene() {}
	
	private void addFirstProps(){
		b_2 scaleObj;
		
		MainActivity.firstPropsLayer.b( scaleObj = new SpriteActor(1018, 572, 228, 442, MainActivity.sceneRegions.get(0)) );
		

		scaleObj.a(a_2.a(
				a_2.a(0.1f),

				a_2.a(-1,
						a_2.a(
								a_2.b(-2f, 4f, com.badlogic.gdx.math.c.a),
								a_2.b(2f, 4f, com.badlogic.gdx.math.c.a)
									)								)								
				)
					);
	

		MainActivity.firstPropsLayer.b( scaleObj = new SpriteActor(454, 470, 259, 575, MainActivity.sceneRegions.get(1)) );
		

		scaleObj.a(a_2.a(
				a_2.a(1.5f),

				a_2.a(-1,
						a_2.a(
								a_2.b(-1f, 3f, com.badlogic.gdx.math.c.a),
								a_2.b(1f, 3f, com.badlogic.gdx.math.c.a)
									)								)								
				)
					);
	
	
	}
	
	private void addUpperProps(){
		b_2 scaleObj;
		
		MainActivity.upperPropsLayer.b(new SpriteActor(157, 401, MainActivity.sceneRegions.get(8)));
		
		MainActivity.upperPropsLayer.b( scaleObj = new SpriteActor(475, 368, MainActivity.propRegions.get(9)) );
		scaleObj.c( scaleObj.v()/2 );

		scaleObj.a(a_2.a(
				a_2.a(0.5f),

				a_2.a(-1,
						a_2.a(
								a_2.b(-3.5f, 4f, com.badlogic.gdx.math.c.a),
								a_2.b(2f, 2.5f, com.badlogic.gdx.math.c.a)
									)								)								
				)
					);
		
		MainActivity.upperPropsLayer.b( scaleObj = new SpriteActor(349, 444, MainActivity.sceneRegions.get(9)));
		scaleObj.c( scaleObj.v()/2 );
		scaleObj.a(a_2.a(
				a_2.a(1.5f),

				a_2.a(-1,
						a_2.a(
								a_2.b(-3f, 3.2f, com.badlogic.gdx.math.c.a),
								a_2.b(2f, 2.4f, com.badlogic.gdx.math.c.a)
									)								)								
				)
					);
		

		
	
	}
	
	private void addBoatProps(){
		SpriteActor scaleObj;
		
		MainActivity.boatLayer.b( scaleObj = new SpriteActor(312, 656, 396, 447 , MainActivity.propRegions.get(10)));
		scaleObj.c( scaleObj.v()/2 );

		scaleObj.a(a_2.a(
				a_2.a(1.5f),

				a_2.a(-1,
						a_2.a(
								a_2.b(-1.8f, 3.5f, com.badlogic.gdx.math.c.a),
								a_2.b(1.5f, 2.8f, com.badlogic.gdx.math.c.a)
									)								)								
				)
					);
		
		
		e cup1 = new e();
		MainActivity.boatLayer.b( cup1);
		cup1.b(880, 570);
		cup1.a(a_2.a(-1,
				a_2.a(

						a_2.b(1f, 1.065f, 1.8f, com.badlogic.gdx.math.c.a),
						a_2.b(1f, 1f, 1.3f, com.badlogic.gdx.math.c.a)) 
						)										
				);		

		cup1.b(new SpriteActor(677, 567, MainActivity.propRegions.get(1)));
	
		scaleObj = new SpriteActor( 803, 687, 314, 221 , MainActivity.sceneRegions.get(2));
		cup1.b( scaleObj );			
		
		scaleObj.setup();
		
		e cup2 = new e();
		MainActivity.boatLayer.b( cup2);
		cup2.b(880, 414);
		cup2.b(new SpriteActor(471, 408, MainActivity.propRegions.get(0)));
		cup2.a(a_2.a(-1,
				a_2.a(

						a_2.b(1f, 1.025f, 1.8f, com.badlogic.gdx.math.c.a),
						a_2.b(1f, 1f, 1.3f, com.badlogic.gdx.math.c.a)) 
						)										
				);		

		


		scaleObj = new SpriteActor( 684, 666, 321, 267 , MainActivity.sceneRegions.get(10));
		cup2.b( scaleObj );			
		
		scaleObj.setup();		
		

		
		MainActivity.boatLayer.b( scaleObj = new SpriteActor(1035, 461, MainActivity.propRegions.get(11)));		
		scaleObj.a(a_2.a(
				a_2.a(0.5f),

				a_2.a(-1,
						a_2.a(
								a_2.b(-2f, 3.2f, com.badlogic.gdx.math.c.a),
								a_2.b(2f, 3.5f, com.badlogic.gdx.math.c.a)
									)								)								
				)
					);
		

		
		particles = new SparkleField(MainActivity.boatLayer);
		
	}
	private void addSwing(){
		SpriteActor scaleObj;
		
		MainActivity.swingLayer.b( scaleObj = new SpriteActor(247, 210, 280, 292, MainActivity.sceneRegions.get(4)) );
		scaleObj.setup();
		scaleObj.a(
				a_2.a(-1,
						a_2.a(

								a_2.a(0.15f, 1f),
								a_2.a(3), 		//pause
								a_2.a(1f, 2f),
								a_2.a(0.15f, 2f),
								a_2.a(5),		//pause
								a_2.a(1f, 2f)
								
								) 
						)										
					) ;
		
		scaleObj.a(a_2.a(-1,
				a_2.a(
				a_2.a(0, -50, 6f, com.badlogic.gdx.math.c.c),

				a_2.a(0, 50, 6f, com.badlogic.gdx.math.c.c)
							 
					)));
		
	}
	private void addSlide(){
		SpriteActor scaleObj;
		
		MainActivity.slideLayer.b( scaleObj = new SpriteActor(536, 780, 140, 149, MainActivity.propRegions.get(2)) );
		scaleObj.setup();
		
		scaleObj.a(
				a_2.a(-1,
						a_2.a(

								a_2.a(0.2f, 1f),
								a_2.a(2), 		//pause
								a_2.a(1f, 1f),
								a_2.a(3),		//pause
								a_2.a(0.3f, 2f),
								a_2.a(1),		//pause
								a_2.a(1, 2f),
								a_2.a(5)		//pause
								
								) 
						)										
					) ;		
		
		scaleObj.a(a_2.a(-1,
				a_2.a(
				a_2.a(0, -50, 6f, com.badlogic.gdx.math.c.c),

				a_2.a(0, 50, 6f, com.badlogic.gdx.math.c.c)
								)

					));
		
		scaleObj.a(a_2.a(-1,
				a_2.a(
				a_2.a(50, 0, 10f, com.badlogic.gdx.math.c.c),

				a_2.a(-50, 0, 6f, com.badlogic.gdx.math.c.c)
							)

					));		
		
	}
	private void addSpinner(){
		SpriteActor scaleObj;
		
		MainActivity.spinnerLayer.b( scaleObj = new SpriteActor(820, 770, 340, 335, MainActivity.sceneRegions.get(11)) );
		scaleObj.setup();
		
		scaleObj.a(
				a_2.a(-1,
						a_2.a(

								a_2.a(0.2f, 3f),
								a_2.a(1), 		//pause
								a_2.a(1f, 1f),
								a_2.a(3),		//pause
								a_2.a(0.3f, 2f),
								a_2.a(1),		//pause
								a_2.a(1, 2f),
								a_2.a(5)		//pause
								
								) 
						)										
					) ;		
		
		scaleObj.a(a_2.a(-1,
				a_2.a(
				a_2.a(0, 50, 8f, com.badlogic.gdx.math.c.c),

				a_2.a(0, -50, 6f, com.badlogic.gdx.math.c.c)
								)

					));
		
		scaleObj.a(a_2.a(-1,
				a_2.a(
				a_2.a(30, 0, 10f, com.badlogic.gdx.math.c.c),

				a_2.a(-30, 0, 6f, com.badlogic.gdx.math.c.c)
							)
					
					));
		

	}
	
	private void addSideBanners(){
		b_2 scaleObj;
		
		MainActivity.sideBannerLayer.b( scaleObj = new SpriteActor(805, -190, 194, 626, MainActivity.propRegions.get(8))) ;
		scaleObj.c( scaleObj.v() );
		
		scaleObj.a(a_2.a(
				a_2.a(0.1f),

				a_2.a(-1,
						a_2.a(
								a_2.b(3.0f, 3.0f, com.badlogic.gdx.math.c.a),
								a_2.b(-3f, 3f, com.badlogic.gdx.math.c.a)
									)								)								
 						)
					);
		
		
		MainActivity.sideBannerLayer.b( scaleObj = new SpriteActor(313, -200, 318, 620, MainActivity.sceneRegions.get(12)) );
		scaleObj.c( scaleObj.v() );
		scaleObj.a(a_2.a(
				a_2.a(1.1f),

				a_2.a(-1,
						a_2.a(
								a_2.b(3.0f, 3.0f, com.badlogic.gdx.math.c.a),
								a_2.b(-3f, 3f, com.badlogic.gdx.math.c.a)
									)								)								
 						)
					);
	}	
	
	/**
	 * Synchronized so two threads calling at once cannot both see null and build separate scenes.
	 */
	public static synchronized GameScene getInstance(){
		
		if ( instance == null)
			instance = new GameScene();
		
		
		return instance;
	}
	
	private void addBottomRope(){
		SpriteActor scaleObj;
		
		MainActivity.ropeLayer.b( scaleObj = new SpriteActor(283, 567, 893, 675, MainActivity.sceneRegions.get(6)) );
		scaleObj.setup();
		
		scaleObj.a(
				a_2.a(-1,
						a_2.a(

								a_2.a(0.2f, 3f),
								a_2.a(1, 1f),
								a_2.a(3),		//pause
								a_2.a(0.3f, 2f),		
								a_2.a(3),		//pause
								a_2.a(1, 5f),
								a_2.a(5)		//pause
								
								) 
						)										
					) ;	

		scaleObj.a(a_2.a(-1,
				a_2.a(
				a_2.a(0, 80, 10f, com.badlogic.gdx.math.c.c),

				a_2.a(0, -80, 10f, com.badlogic.gdx.math.c.c)
								)

					));
		
		scaleObj.a(a_2.a(-1,
				a_2.a(
				a_2.a(80, 0, 8f, com.badlogic.gdx.math.c.c),

				a_2.a(-80, 0, 8f, com.badlogic.gdx.math.c.c)				
				)

					));
		
		
		
	}
	private void addSwingRope(){
		SpriteActor scaleObj;
		
		MainActivity.ropeLayer.b(  scaleObj = new SpriteActor(314, 606, 772, 688, MainActivity.sceneRegions.get(7)) );
		scaleObj.setup();
		
		scaleObj.a(
				a_2.a(-1,
						a_2.a(

								a_2.a(0.2f, 2f),
								a_2.a(1, 2f),
								a_2.a(2),		//pause
								a_2.a(0.3f, 3f),		
								a_2.a(3),		//pause
								a_2.a(1, 4f),
								a_2.a(3)		//pause
								
								) 
						)										
					) ;	

		scaleObj.a(a_2.a(-1,
				a_2.a(
				a_2.a(0, -80, 12f, com.badlogic.gdx.math.c.c),

				a_2.a(0, 80, 8f, com.badlogic.gdx.math.c.c)
								)

					));
		
		scaleObj.a(a_2.a(-1,
				a_2.a(
				a_2.a(-60, 0, 7f, com.badlogic.gdx.math.c.c),

				a_2.a(60, 0, 9f, com.badlogic.gdx.math.c.c)				
				)

					));
		
		
	}
	private void addSigns(){
		b_2 scaleObj;
		
		MainActivity.signsLayer.b( scaleObj = new SpriteActor(984, 362, MainActivity.propRegions.get(7)) );
		scaleObj.c( scaleObj.v() );
		
		scaleObj.a(a_2.a(
				a_2.a(0.1f),

				a_2.a(-1,
						a_2.a(
								a_2.b(3.0f, 3.0f, com.badlogic.gdx.math.c.a),
								a_2.b(-3f, 3f, com.badlogic.gdx.math.c.a)
									)								)								
 						)
					);
		
		MainActivity.signsLayer.b(scaleObj = new SpriteActor(856, 333 , MainActivity.propRegions.get(6)) );
		scaleObj.c( scaleObj.v() );
		
		scaleObj.a(a_2.a(
				a_2.a(1),

				a_2.a(-1,
						a_2.a(
								a_2.b(3.0f, 3.0f, com.badlogic.gdx.math.c.a),
								a_2.b(-3f, 3f, com.badlogic.gdx.math.c.a)
									)								)								
 						)
					);
		
		MainActivity.signsLayer.b( scaleObj = new SpriteActor(920, 222, MainActivity.propRegions.get(5)) );
		
		scaleObj.a(a_2.a(
				a_2.a(0.5f),

				a_2.a(-1,
						a_2.a(
								a_2.b(-3f, 3f, com.badlogic.gdx.math.c.a),
								a_2.b(3.0f, 3.0f, com.badlogic.gdx.math.c.a)
									)								)								
 						)
					);
		
		MainActivity.signsLayer.b( scaleObj = new SpriteActor(658, 228, MainActivity.propRegions.get(4)) );
		
		scaleObj.a(a_2.a(
				a_2.a(0.5f),

				a_2.a(-1,
						a_2.a(
								a_2.b(-3f, 3f, com.badlogic.gdx.math.c.a),
								a_2.b(2f, 2f, com.badlogic.gdx.math.c.a)
									)								)								
 						)
					);
		
		MainActivity.signsLayer.b(scaleObj = new SpriteActor(700, 252, MainActivity.propRegions.get(3)) );
		scaleObj.c(scaleObj.v()/2);
		
		scaleObj.a(a_2.a(
				a_2.a(0.5f),

				a_2.a(-1,
						a_2.a(
								a_2.b(-4f, 3f, com.badlogic.gdx.math.c.a),
								a_2.b(3f, 3f, com.badlogic.gdx.math.c.a)
									)								)								
 						)
					);
		
	}
	
	/**
	 * Must run before update(), which uses particles and assumes the layers are already populated.
	 * The emitters are set up between the prop groups.
	 */
	public void init(){
		
		MainActivity.backdropLayer.b( backdrop = new SpriteActor(-300, -300, 2080, 2080, MainActivity.sceneRegions.get(3)) );	

		addFirstProps();
		
		emitterNear.initialize( MainActivity.nearParticleLayer, 15, 0.3f, 0.5f, 380, 1100, 600, 1480 );

		addBoatProps();
		
		emitterFar.initialize( MainActivity.farParticleLayer , 10, 0.5f, 0.9f, 380, 1100, 400, 1480 );	
		
		MainActivity.overlayLayer.b(new SpriteActor(-300, -218, 2080, 1040, MainActivity.overlayRegions.get(0)) );
		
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
	 * Runs once per frame. It reads the tilt inputs and offsets every layer.
	 */
	public void update(){
		
	
		//parallax effect for the particles		
		emitterNear.updateAll(-tiltX*10f, -tiltY*6f);
		emitterFar.updateAll(tiltX*5f, tiltY*2f);		
		emitterTop.updateAll(tiltX*5f, tiltY*2f);
		
		particles.update();
		
		// With both sensitivities zero, smoothing stops and tiltX/tiltY keep their last values.
		// The emitters above keep receiving those frozen offsets, and the layers are no longer
		// moved.
		if (controller.horizontalSensitivity == 0 && controller.verticalSensitivity == 0)
			return; //tilt effect is disabled
		else //read and smooth the tilt values		

			if (!controller.invertAxis){
				// moveTowards eases the smoothed value toward the raw input, so sudden sensor
				// jumps don't snap the layers.
				smoothX = smoother.moveTowards(smoothX, MainActivity.tiltInputX, 10*b.a.a.h.b.e());
				smoothY = smoother.moveTowards(smoothY, MainActivity.tiltInputY, 10*b.a.a.h.b.e());
			}
			else
			{
				// With invertAxis set, the X input drives vertical motion and the Y input drives
				// horizontal motion.
				smoothX = smoother.moveTowards(smoothX, MainActivity.tiltInputY, 10*b.a.a.h.b.e());
				smoothY = smoother.moveTowards(smoothY, MainActivity.tiltInputX, 10*b.a.a.h.b.e());
			}

		//get direction , positive or  negative, then perform the parallax effects based on tilt values
		direction = controller.invertAxisDirection?-1:1; 

		tiltX = direction * smoothX;//apply changes to direction. positive or negative
		tiltY = direction * smoothY;
				
		float newX,newY;
		
		// The backdrop offset is tilt * 15 * sensitivity, clamped. For example, tiltX 5 with
		// horizontalSensitivity 10 gives 750, which is clamped to 680. The 2080-wide backdrop
		// placed at -300 bounds how far it can slide.
		if ( !MainActivity.narrowScroll ){
			
			if ((newX = tiltX * 15f * controller.horizontalSensitivity) > 680 )
				newX = 680;//scroll left border limit
		
			if ( newX < -680 )
				newX = -680;//scroll right border limit
			
			if ((newY = tiltY * 15f * controller.verticalSensitivity) > 300)
				newY = 300;//scroll top limit
			
			if ( newY < -300 )
				newY = -300;//scroll bottom limit	
			

		} 
		else//narrower horizontal scroll range
		{
			// In narrow mode only the horizontal limit shrinks, from 680 to 300. The vertical
			// limit is 300 in both branches.
			if ((newX = tiltX * 15f * controller.horizontalSensitivity) > 300 )
				newX = 300;
		
			if ( newX < -300 )
				newX = -300;
			
			if ((newY = tiltY * 15f * controller.verticalSensitivity) > 300)
				newY = 300;
			
			if ( newY < -300 )
				newY = -300;
		}
		
		//implement parallax. assign a different factor to each layer
		MainActivity.backdropLayer.c(newX, newY);
		// Only the backdrop offset is clamped. The layer offsets below grow without limit as
		// sensitivity rises. This layer uses positive factors, so it moves with the backdrop,
		// while layers with negative factors move against it.
		MainActivity.firstPropsLayer.c( 10*tiltX * controller.horizontalSensitivity , 4*tiltY * controller.verticalSensitivity);
		
		
		// The rope layer uses the same -0.5 factors, so the boat and ropes stay aligned with each
		// other.
		MainActivity.boatLayer.c( -0.5f*tiltX * controller.horizontalSensitivity, -0.5f*tiltY * controller.verticalSensitivity);
		MainActivity.overlayLayer.c( -2*tiltX * controller.horizontalSensitivity, -1*tiltY * controller.verticalSensitivity);		
			
		
		MainActivity.signsLayer.c( -3*tiltX * controller.horizontalSensitivity, -1.5f*tiltY * controller.verticalSensitivity);
		MainActivity.upperPropsLayer.c( -3.6f*tiltX * controller.horizontalSensitivity, -2*tiltY * controller.verticalSensitivity);		
		MainActivity.swingLayer.c( -7*tiltX * controller.horizontalSensitivity, -3*tiltY * controller.verticalSensitivity);
		// Unlike its neighbours, the spinner's X factor is positive while its Y factor is
		// negative. It therefore shifts with horizontal tilt but against vertical tilt.
		MainActivity.spinnerLayer.c( 7f*tiltX * controller.horizontalSensitivity, -4*tiltY * controller.verticalSensitivity);
		MainActivity.slideLayer.c( -5f*tiltX * controller.horizontalSensitivity, -3*tiltY * controller.verticalSensitivity);
		
		MainActivity.ropeLayer.c( -0.5f*tiltX * controller.horizontalSensitivity, -0.5f*tiltY * controller.verticalSensitivity);
		// The largest factors make the side banners move the most. For example, tiltX 5 with
		// horizontalSensitivity 10 shifts them by -500 on X.
		MainActivity.sideBannerLayer.c( -10*tiltX * controller.horizontalSensitivity, -4*tiltY * controller.verticalSensitivity);
			
	}


}
