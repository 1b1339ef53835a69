/*
 * Scatters up to 15 drifting, fading obstacle sprites across a rectangle and moves them each
 * frame. initialize builds them on a stage with a random position, depth scale, blinking alpha,
 * vertical direction and sideways swing. updateAll then moves each one by frame time and puts any
 * that leave the rectangle back in at the edge it moves away from. initialize must run first,
 * since items stays null until then. Each sprite is also offset inside its group by the x and y
 * passed to updateAll, scaled by the shared GameSettings sensitivities.
 */
package com.brimero.sleepyfox;

import com.brimero.sleepyfox.actors.SpriteActor;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;

public class ObstacleManager {
    class Obstacle extends Group{
        SpriteActor sprite;
        /**
         * 0 raises y toward bottomBound and 1 lowers it toward topBound; initialize sets it to 0
         * or 1.
         */
        int direction;
        double phase;
        double amplitude;
        /**
         * 0 swings x with sin(phase), 1 with cos(phase).
         */
        int swingAxis;

        Obstacle(float x, float y, TextureRegion item){
            setPosition(x,y);
            sprite = new SpriteActor(0,0,item);
            addActor(sprite);
        }
    }

    /**
     * How many of items this field updates, set by initialize. It is never above 15, the length
     * of items.
     */
    private int maxCount = 15;

    /**
     * Defaults only; initialize replaces all four bounds.
     */
    private int leftBound = 380;
    private int rightBound = 1100;
    private int topBound = 0;
    private int bottomBound = 1480;


    private RandomHelper random = RandomHelper.getInstance();
    private Obstacle[] items = new Obstacle[15];
    GameSettings settings = GameSettings.getInstance();

    /**
     * A replaced obstacle gets a new x from leftBound+50 to rightBound-50, which is 430 to 1050
     * with the default bounds. nextIntInRange throws if the bounds are less than 100 apart.
     */
    private void respawnIfOutOfBounds(Obstacle obstacle){
        if (obstacle.direction==0){
            if(
                    obstacle.getX() > rightBound ||
                    obstacle.getX() + obstacle.getWidth() < leftBound ||
                    obstacle.getY() > bottomBound
                ){
                float wx = random.nextIntInRange(leftBound+50, rightBound-50);
                // Placed one full height before topBound, so it enters from that edge.
                float wy = topBound-obstacle.getHeight();
                obstacle.setPosition(wx,wy);
            }
        }
        if (obstacle.direction==1){
            if(
                    obstacle.getX() > rightBound ||
                            obstacle.getX() + obstacle.getWidth() < leftBound ||
                            obstacle.getY() + obstacle.getHeight() < topBound
                    ){
                float wx = random.nextIntInRange(leftBound+50, rightBound-50);
                float wy = bottomBound;
                obstacle.setPosition(wx,wy);

            }
        }
    }

    /**
     * The vertical step, the phase advance and the swing all scale with the same product
     * getDeltaTime()*(getScaleX()+30). For a product of 40, the phase gains 0.4 and the swing is
     * up to 0.25*40*amplitude, which is 100 at amplitude 10.
     */
    private void moveItem(Obstacle obstacle, float x, float y){
        float cx;
        float cy;
        float step = 30;

        cx=obstacle.getX();
        cy=obstacle.getY();

        if (obstacle.direction == 0){
            // getScaleX() comes from the random depth, so larger-scaled obstacles move faster:
            // scale 2 gives 32 units a second.
            cy += Gdx.graphics.getDeltaTime()*(obstacle.getScaleX()+step);
        }
        if (obstacle.direction == 1){
            cy -= Gdx.graphics.getDeltaTime()*(obstacle.getScaleX()+step);
        }

        obstacle.phase+=Gdx.graphics.getDeltaTime()*(obstacle.getScaleX()+step)*0.01;


        if (obstacle.swingAxis==0) cx+=Math.sin(obstacle.phase)*obstacle.amplitude * Gdx.graphics.getDeltaTime() * (obstacle.getScaleX()+step) * 0.25;
        if (obstacle.swingAxis==1) cx+=Math.cos(obstacle.phase)*obstacle.amplitude * Gdx.graphics.getDeltaTime() * (obstacle.getScaleX()+step) * 0.25;

        obstacle.setPosition(cx, cy);

        // The sprite's offset follows x and y, not the obstacle's own position. x enters negated,
        // and both are scaled by getScaleX() and by the sensitivity for that axis.
        obstacle.sprite.setPosition(-x*obstacle.getScaleX()*settings.horizontalSensitivity,obstacle.getScaleX()*y*settings.verticalSensitivity);
    }

    /**
     * Only the first maxCount entries are touched, matching what initialize created.
     */
    void updateAll(float x, float y){
        for (int i = 0; i <maxCount ; i++) {
            moveItem(items[i],x,y);
            respawnIfOutOfBounds(items[i]);
        }
    }

    void initialize(Group stage,
                    int count,
                    float minDepth,
                    float maxDepth,
                    int leftBound,
                    int rightBound,
                    int topBound,
                    int bottomBound){
        // Clamped to the length of items so the loops cannot index past it.
        maxCount = count<=items.length?count:items.length;

        this.leftBound = leftBound;
        this.rightBound =  rightBound;
        this.topBound =  topBound;
        this.bottomBound = bottomBound;

        for (int i = 0; i < maxCount ; i++) {
            float nx =  random.nextIntInRange(leftBound+50,rightBound-50);
            float ny =  random.nextIntInRange(topBound+50,bottomBound+50);


            items[i] = new Obstacle(nx,ny, MainActivity.propRegions.get(12));

            stage.addActor(items[i]);

            items[i].sprite.toFront();

            // The scale, between minDepth and maxDepth, drives both the speed in moveItem and the
            // sprite's offset.
            items[i].setScale(random.nextFloatInRange(minDepth,maxDepth));
            items[i].sprite.setColor(1,1,1,random.nextFloat());

            // Each half of the fade cycle lasts 0.8 to 1.5 seconds. The length is chosen once here
            // and then reused forever.
            items[i].sprite.addAction(Actions.repeat(RepeatAction.FOREVER,
                    Actions.sequence(
                            Actions.alpha(0.0f,random.nextFloatInRange(0.8f, 1.5f)),
                            Actions.alpha(1.0f, random.nextFloatInRange(0.8f, 1.5f))
                    )));


            items[i].direction = random.nextIntInRange(0,1);
            items[i].amplitude = random.nextFloatInRange(1f,10f);
            // Starts phase between 1.57 and 2.56.
            items[i].phase = 1.56f +  random.nextFloatInRange(1f, 100f)*0.01f;
            items[i].swingAxis = random.nextIntInRange(0,1);
        }
    }



}
