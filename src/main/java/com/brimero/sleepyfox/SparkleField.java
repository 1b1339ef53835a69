package com.brimero.sleepyfox;

import com.brimero.sleepyfox.actors.SpriteActor;

public class SparkleField {
    private RandomHelper random = RandomHelper.getInstance();
    private SpriteActor[] sparkles = new SpriteActor[5];

    public SparkleField(b.a.a.u.a.e stage){
        for (int i = 0; i < 5; i++) {
            sparkles[i] = new SpriteActor(800,900,   MainActivity.propRegions.get(13) );
            stage.b(sparkles[i]);
            sparkles[i].b(sparkles[i].v()/2, sparkles[i].l()/2);
            sparkles[i].a(
                    b.a.a.u.a.j.a_2.a(-1,
                            b.a.a.u.a.j.a_2.a(
                                    b.a.a.u.a.j.a_2.b(5f, random.nextFloatInRange(0.8f, 1.2f)),
                                    b.a.a.u.a.j.a_2.b(-5f, random.nextFloatInRange(0.8f, 1.2f))
                            )
                    ));

            sparkles[i].e(0.5f);
            sparkles[i].c(1,1,1,0);
        }
    }

    public void update(){
        for (int i = 0; i <5 ; i++) {
            // A respawn waits until every sparkle, this one included, has x() of at least 900 +
            // its l() + 30, so one straggler holds back all of them.
            if (sparkles[i].j().d < 0.01f){
                int free = 1;
                for (int j = 0; j < 5; j++) {
                    if (sparkles[j].x() < 900.0f + sparkles[j].l() +30) free = 0;
                }
                if (free==1){
                    sparkles[i].c( 800+random.nextIntInRange(0,30), 900);
                    sparkles[i].e(0.5f);
                    sparkles[i].c(1,1,1,0.7f);
                }
            }
            // Moves, grows and fades only while x() is below MainActivity.screenHeight. At
            // 0.06*e() per update, j().d falls from 0.7 to under 0.01 after the e() values sum to
            // about 11.5.
            if (sparkles[i].x()<MainActivity.screenHeight){
                sparkles[i].c(sparkles[i].w(),sparkles[i].x()+b.a.a.h.b.e()*20);
                sparkles[i].e(sparkles[i].r() + b.a.a.h.b.e()*0.05f);
                sparkles[i].c(1,1,1,sparkles[i].j().d - b.a.a.h.b.e()*0.06f);
            }
        }
    }
}
