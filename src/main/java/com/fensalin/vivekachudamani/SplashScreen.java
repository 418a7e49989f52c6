package com.fensalin.vivekachudamani;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import content.R;

public class SplashScreen extends Activity{
	 
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        // The delay runs off the main thread so the splash layout can draw.
        Thread splashThread = new Thread(){
            public void run(){
                try{
                    sleep(1500);
                }catch(InterruptedException e){
                    e.printStackTrace();
                }finally{
                    // Runs in finally, so the main screen opens even if the sleep is interrupted,
                    // but not once the user has left the splash, which finishes it on pause. A
                    // rotation pauses and finishes it too, and still opens the main screen.
                    Intent openStartingPoint = new Intent(SplashScreen.this, BhagavadgitaActivity.class);
                    if (!isFinishing() || isChangingConfigurations()) startActivity(openStartingPoint);
                }
            }
        };
        splashThread.start();
    }
     
    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause removes the splash from the back stack, so Back from the main screen
        // does not return here.
        finish();
    }
}
