// Plain stand-in for the renderer: draws each frame with android.graphics.Canvas into one Bitmap
// the host view shows (images placed by the current matrix, tinted by the colour, faded by the
// alpha, clipped by the scissor). No GPU, no blending modes.
package com.valritor.clues;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import java.io.InputStream;

class gxtkGraphics{
	Bitmap frame;
	Canvas canvas;
	final Matrix matrix=new Matrix();
	final Paint paint=new Paint(Paint.FILTER_BITMAP_FLAG);
	int color=Color.WHITE;
	float alpha=1;
	RectF scissor;

	/** 1 when a frame can be drawn, 0 while the screen has no size. */
	int BeginRender(){
		int w=BBGame.Game().GetDeviceWidth(),h=BBGame.Game().GetDeviceHeight();
		if(w<=0 || h<=0) return 0;
		// A new frame each time: Robolectric's legacy canvas keeps a record of every draw on a bitmap.
		frame=Bitmap.createBitmap(w,h,Bitmap.Config.ARGB_8888);
		canvas=new Canvas(frame);
		scissor=null;
		return 1;
	}
	void EndRender(){
	}
	void DiscardGraphics(){
		frame=null;
		canvas=null;
	}
	gxtkSurface LoadSurface(String path){
		try(InputStream in=BBGame.Game().OpenAsset(path)){
			Bitmap b=BitmapFactory.decodeStream(in);
			return b==null ? null : new gxtkSurface(b);
		}catch(Exception e){
			return null;
		}
	}
	void SetMatrix(float ix,float iy,float jx,float jy,float tx,float ty){
		matrix.setValues(new float[]{ix,jx,tx,iy,jy,ty,0,0,1});
	}
	void SetColor(float r,float g,float b){
		color=Color.rgb((int)r,(int)g,(int)b);
	}
	void SetAlpha(float a){
		alpha=a;
	}
	void SetScissor(float x,float y,float w,float h){
		scissor=new RectF(x,y,x+w,y+h);
	}
	void Cls(float r,float g,float b){
		begin(false);
		canvas.drawColor(Color.rgb((int)r,(int)g,(int)b));
		canvas.restore();
	}
	void DrawSurface2(gxtkSurface s,float x,float y,int srcx,int srcy,int srcw,int srch){
		if(canvas==null) return;
		paint.setColorFilter(color==Color.WHITE ? null : new LightingColorFilter(color,0));
		paint.setAlpha(Math.max(0,Math.min(255,(int)(alpha*255))));
		begin(true);
		canvas.drawBitmap(s.bitmap,new Rect(srcx,srcy,srcx+srcw,srcy+srch),new RectF(x,y,x+srcw,y+srch),paint);
		canvas.restore();
	}
	private void begin(boolean transformed){
		canvas.save();
		if(scissor!=null) canvas.clipRect(scissor);
		if(transformed) canvas.concat(matrix);
	}
}

class gxtkSurface{
	final Bitmap bitmap;

	gxtkSurface(Bitmap bitmap){
		this.bitmap=bitmap;
	}
	int Width(){
		return bitmap.getWidth();
	}
	int Height(){
		return bitmap.getHeight();
	}
}
