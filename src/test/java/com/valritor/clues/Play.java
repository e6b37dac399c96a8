package com.valritor.clues;

import android.graphics.Bitmap;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: launches the game under Robolectric, plays the arguments (x,y a tap,
 * x1,y1>x2,y2 a drag, back the back key) with a second's wait after each, writes the screen to
 * target/screen.png and prints which scene is showing.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play extends GameHarness{
	public static void main(String[] args){
		// Robolectric loads the test class again in its own class loader, so the moves travel as a property.
		System.setProperty("play.moves",String.join(" ",args));
		Result r=JUnitCore.runClasses(Play.class);
		r.getFailures().forEach(f->System.out.println(f.getTrace()));
		// Exit code 1 on any failure, so scripts can tell.
		System.exit(r.wasSuccessful() ? 0 : 1);
	}
	@Test
	public void play() throws Exception{
		// The live feed, unlike launch(), whose feed answers 404.
		launch(AdFeedServer.start());
		step(1000);
		for(String m : System.getProperty("play.moves","").split(" ")){
			// With no arguments, splitting an empty string gives one empty element.
			if(m.isEmpty()) continue;
			if(m.equals("back")){
				back();
			}else if(m.contains(">")){
				// Splitting on both comma and > gives x1, y1, x2, y2 in that order.
				String[] a=m.split("[,>]");
				drag(Float.parseFloat(a[0]),Float.parseFloat(a[1]),Float.parseFloat(a[2]),Float.parseFloat(a[3]),10);
			}else{
				String[] a=m.split(",");
				tap(Float.parseFloat(a[0]),Float.parseFloat(a[1]));
			}
			step(1000);
		}
		try(FileOutputStream out=new FileOutputStream("target/screen.png")){
			// Quality is ignored for PNG, which is lossless.
			bb_graphics.g_device.frame.compress(Bitmap.CompressFormat.PNG,100,out);
		}
		// A finished game shows no scene, so none is read then.
		System.out.println("scene: "+(activity.isFinishing() ? "none (the game has ended)" : scene().getClass().getSimpleName()));
	}
}
