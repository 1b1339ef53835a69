package com.brimero.sleepyfox;

import com.brimero.sleepyfox.actors.SpriteActor;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;

public class SparkleField {
    private RandomHelper random = RandomHelper.getInstance();
    private SpriteActor[] sparkles = new SpriteActor[5];

    public SparkleField(Group stage){
        for (int i = 0; i < sparkles.length; i++) {
            sparkles[i] = new SpriteActor(800,900,   MainActivity.propRegions.get(13) );
            stage.addActor(sparkles[i]);
            sparkles[i].setOrigin(sparkles[i].getWidth()/2, sparkles[i].getHeight()/2);
            sparkles[i].addAction(
                    Actions.repeat(RepeatAction.FOREVER,
                            Actions.sequence(
                                    Actions.rotateTo(5f, random.nextFloatInRange(0.8f, 1.2f)),
                                    Actions.rotateTo(-5f, random.nextFloatInRange(0.8f, 1.2f))
                            )
                    ));

            sparkles[i].setScale(0.5f);
            sparkles[i].setColor(1,1,1,0);
        }
    }

    public void update(){
        for (int i = 0; i < sparkles.length; i++) {
            // A respawn waits until every sparkle, this one included, has getY() of at least 900 +
            // its getHeight() + 30, so one straggler holds back all of them.
            if (sparkles[i].getColor().a < 0.01f){
                int free = 1;
                for (int j = 0; j < sparkles.length; j++) {
                    if (sparkles[j].getY() < 900.0f + sparkles[j].getHeight() +30) free = 0;
                }
                if (free==1){
                    sparkles[i].setPosition( 800+random.nextIntInRange(0,30), 900);
                    sparkles[i].setScale(0.5f);
                    sparkles[i].setColor(1,1,1,0.7f);
                }
            }
            // Moves, grows and fades only while getY() is below MainActivity.screenHeight. At
            // 0.06*getDeltaTime() per update, the alpha falls from 0.7 to under 0.01 after the
            // deltas sum to about 11.5.
            if (sparkles[i].getY()<MainActivity.screenHeight){
                sparkles[i].setPosition(sparkles[i].getX(),sparkles[i].getY()+Gdx.graphics.getDeltaTime()*20);
                sparkles[i].setScale(sparkles[i].getScaleX() + Gdx.graphics.getDeltaTime()*0.05f);
                sparkles[i].setColor(1,1,1,sparkles[i].getColor().a - Gdx.graphics.getDeltaTime()*0.06f);
            }
        }
    }
}
