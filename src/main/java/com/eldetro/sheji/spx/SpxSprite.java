/*
 * Animates one sprite whose actions, frames, collision boxes and images come from a SpriteX script
 * loaded in the constructor. The current action (actionID) and the position inside that action's
 * frame sequence (fi) together select a frame. Draw hands that frame to SpriteX.DrawFrame, and the
 * collision getters read it. nextFream, called directly or from Update, steps fi through the
 * action once and then sets actOver, and setFrame restarts it. Play, Pause and Stop keep timing
 * state, and most mutators report to an optional listener filtered by eventMask bits.
 */
package com.eldetro.sheji.spx;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.valnetro.fankongshenqiangshou.MC;

public class SpxSprite {
	public boolean IsPause()
	{
		return isPause;
	}
	public boolean IsPlay()
	{
		return playing;
	}
	public void SetSequenceIndex(int sIndex)
	{
		// Out-of-range indexes are ignored and fi keeps its value; the valid range is the current
		// action's sequence length.
		if(sIndex<0 || sIndex>=spx.actions[actionID].frameSequences.length) return;
		else this.fi=sIndex;
	}
	public int GetSequenceIndex()
	{
		return fi;
	}
	public void SetActionFromIndex(int aIndex)
	{
		if(aIndex<0 || aIndex>=spx.actionIDTable.length) return;
		else actionID=aIndex;
	}
	public void SetActionFromID(int aID)
	{
		// An unknown ID leaves the current action unchanged, because GetActionIndex returns -1 for
		// it.
		int aIndex=GetActionIndex(aID);
		if(aIndex!=-1) actionID=aIndex;
	}
	public int GetActionID(int aIndex)
	{
		if(aIndex<0 || aIndex>=spx.actionIDTable.length) return -1;
		else return spx.actionIDTable[aIndex];
	}
	public int GetActionIndex(int aID)
	{
		// Linear scan, so if an ID appears twice the first index wins.
		for(int i=0; i<spx.actionIDTable.length; i++)
			if(spx.actionIDTable[i]==aID) return i;
		return -1;

	}
	public int GetActionCount()
	{
		return spx.actionIDTable.length;
	}
	public int GetX()
	{
		return x;
	}
	public int GetY()
	{
		return y;
	}
	public void SetPosition(int x,int y)
	{
		this.x=x;
		this.y=y;
		// Bit 32 of eventMask selects movement events; SetPosition and Move both send one with a
		// null canvas.
		if(listener!=null && (eventMask&32)!=0)
			listener.SpriteEvent(this, null, 32);
	}
	public void Move(int deltaX, int deltaY)
	{
		x+=deltaX;
		y+=deltaY;
		if(listener!=null && (eventMask&32)!=0)
			listener.SpriteEvent(this, null, 32);
	}

	public void Rotate90A()
	{
		// The new code is looked up in the row of SPX3.SPX_ROTATE_TABLE indexed by the current
		// code, so transform must stay a valid row index.
		transform=SPX3.SPX_ROTATE_TABLE[transform][0];
	}
	public void Rotate90D()
	{
		transform=SPX3.SPX_ROTATE_TABLE[transform][1];
	}
	public void MirrorH()
	{
		transform=SPX3.SPX_ROTATE_TABLE[transform][2];
	}
	public void MirrorV()
	{
		transform=SPX3.SPX_ROTATE_TABLE[transform][3];
	}

	public void SetScale(int scaleX, int scaleY)
	{
		this.scaleX=scaleX;
		this.scaleY=scaleY;
	}
	public int GetScaleX()
	{
		return scaleX;
	}
	public int GetScaleY()
	{
		return scaleY;
	}
	public void SetTransform(int trans)
	{
		transform=trans;
	}
	public int GetTransform()
	{
		return transform;
	}

	public boolean IsVisible()
	{
		return visible;
	}
	public void SetVisible(boolean visb)
	{
		this.visible=visb;
		if(listener!=null && (eventMask&64)!=0)
			listener.SpriteEvent(this, null, 64);
	}
	public void SetPlayCount(int count)
	{
		// Ignored while playing; Stop resets it to 1, and Play refuses to start while it is 0.
		if(!this.playing) playCount=count;
	}
	public int GetPlayCount()
	{
		return playCount;
	}
	public int GetAngle()
	{
		return angle;
	}
	public void SetAngle(int angle)
	{
		// Java's remainder keeps the sign, so 720 becomes 0 and -30 stays -30.
		this.angle=angle%360;
	}
/////////////////////////	数据变量///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	boolean isPause;
	boolean playing;
	int playCount;
	int playParam;
	int startSequenceIndex;
	int pauseTimeOffset;
	int lastUpdateTime;
	public int actionID;//当前动作索引
	int delay;

	int transform;
	int angle;
	int scaleX, scaleY;
	SpriteX spx;
	Bitmap[] images;
	boolean visible;

	int eventMask;

	public boolean actOver;
	public static int actionLength;//动作的长度
	public boolean mirro;
	public float sx;//缩放
    public int x,y;
    public int fi;//第几帧
    /**
     * Static, so every sprite shares it; each constructor resets it to 0, and
     * SpxTilePatch.drawRegion adds it to or subtracts it from its angles.
     */
    public static int roat;//旋转角度
    
	/**回调监听*/
	SpxSpriteListener listener;
	///////////////////////////////////////////
    //构造函数，spx:脚本，imagePath图片路径，数组图片id
	public SpxSprite(String spx, String imagePath, int x,int y, int[] imagesIDs)
	{
		this.spx=SpriteX.LoadSpriteX(spx);//加载动画脚本文件
		SPX3.LoadSpriteXImage(this.spx, imagePath, imagesIDs);//加载动画图片
		// Called before any listener is set, so no move event fires here.
		SetPosition(x, y);
		roat=0;
		sx=1.0f;
		mirro=false;
		// 10000 means unscaled; SpxTilePatch takes its plain drawing path only when both factors
		// equal it.
		scaleX=10000;//10000为默认
		scaleY=scaleX;
		playCount=1;
		visible=true;
	}

	/////////////////////////	函数///////////////////////////////////////////////////////////////////////////////////////////////////////////////////	
	/**	功能: 判断两个精灵之间是否碰撞 */
	public boolean CollideTest(SpxSprite mySprite){
		if(mySprite ==null) return false;
		else return this.GetActionCollide().IntersectTest(mySprite.GetActionCollide());		
	}
	
	public boolean CollideTest(int x1, int y1, int x2, int y2){
		return this.GetActionCollide().IntersectTest(x1, y1, x2, y2);
	}
	public void Draw(Canvas g,int x,int y,Paint p){
		
		// Bit 128 fires before drawing even when the sprite is hidden; bit 256 fires only after a
		// visible frame is drawn.
		if(listener!=null && (eventMask&128)!=0){
			listener.SpriteEvent(this, g, 128);
		}
		
		if(visible){//可见
			spx.DrawFrame(this, g, images, x, y, actionID, fi,p);
			
			if(listener!=null && (eventMask&256)!=0)
				listener.SpriteEvent(this, g, 256);
		}
		

	}

	
	//获取当前动作的帧数
	public int FrameMax() {
		return spx.actions[actionID].frameSequences.length;
	}

	
	public SpxRect GetActionCollide(){
		// Works on a copy so the action's stored box is untouched; the order is transform, then
		// scale, then move to the sprite position.
		SpxRect rect = new SpxRect(spx.actions[actionID].collide);		
		rect.Transform(transform);
		rect.Scale(scaleX, scaleY);
		rect.Translate(x, y);
		return rect;
	}
	
	public Bitmap GetBitmapFromID(int id)//在Spx中获取Bitmap
	{
		int index=spx.GetBitmapIndex(id);
		if(index==-1) return null;
		else return images[index];
	}
	public Bitmap GetBitmapFromIndex(int index)//Bitmap数组获取
	{
		if(index<0 || index>=images.length) return null;
		else return images[index];
	}
	public int GetDelay()
	{
		return delay;
	}
	public int GetFlagBits()
	{
		return spx.frames[GetSequenceFrameIndex()].flagBits;
	}
	public int GetFrameCollideCount()//获取碰撞个数
	{
		return spx.frames[GetSequenceFrameIndex()].collides.length;
	}
	public SpxRect GetFrameCollideFromIndex(int index)
	{
		if(index<0 || index>=GetFrameCollideCount()) return null;
		SpxRect rect=new SpxRect(spx.frames[GetSequenceFrameIndex()].collides[index]);
		rect.Transform(transform);
		rect.Normalize();//镜像后x1>x2，宽度会变负
		rect.Scale(scaleX, scaleY);
		rect.Translate(x, y);
		return rect;
	}
	public SpxRect GetFrameRect()
	{
		// Unlike the collide boxes, this rect is not scaled.
		SpxRect rect=new SpxRect(spx.frames[GetSequenceFrameIndex()].rect);
		rect.Transform(transform);
		rect.Translate(x, y);
		return rect;
	}
	
	public int GetSequenceCount()//获取帧数
	{
		return spx.actions[actionID].frameSequences.length;
	}
	public int GetSequenceDelay()
	{
		return delay;
	}
	public int GetSequenceFrameIndex()
	{
		return spx.actions[actionID].frameSequences[fi];
	}

	public SpriteX GetSpriteX()
	{
		return spx;
	}

	public void SetBitmapFromIndexCheck()
	{
	}

	public Bitmap SetBitmapFromID(int id, Bitmap bitmap)
	{
		int index=spx.GetBitmapIndex(id);
		if(index==-1) return null;
		else return SetBitmapFromIndex(index, bitmap);
	}
	public Bitmap SetBitmapFromIndex(int index, Bitmap bitmap)//返回被替换的Bitmap
	{
		// The images array is created on first use with one slot per image ID; empty slots make
		// SpxTilePatch fall back to the script's own images.
		if(index<0 || index>=spx.imageIDTable.length) return null;
		if(images==null) images=new Bitmap[spx.imageIDTable.length];
		Bitmap old=images[index];
		images[index]=bitmap;
		return old;
	}
	public void SetDelay(int delay)
	{
		this.delay=delay;
	}
	public void SetListener(SpxSpriteListener listener)
	{
		// A mask of -1 has every bit set, so all events are sent.
		SetListener(listener, -1);
	}
	public void SetListener(SpxSpriteListener listener, int eventMask)
	{
		this.listener=listener;
		this.eventMask=eventMask;
	}
	
	public void NextFrame()//向前调帧
	{
		// Wraps to the start: with 4 frames, fi 3 becomes 0. Bit 16 selects this event.
		fi=(fi+1)%GetSequenceCount();
		if(listener!=null && (eventMask&16)!=0)
			listener.SpriteEvent(this, null, 16);
	}
	
	
	public void PrevFrame()//向后调帧
	{
		if(fi==0) fi=GetSequenceCount()-1;
		else fi--;
		if(listener!=null && (eventMask&8)!=0)
			listener.SpriteEvent(this, null, 8);
	}
	
	
	public void Pause()
	{
		if(!playing) return;
		// Pausing saves the time elapsed since the last frame step, and resuming moves
		// lastUpdateTime back by that amount. Example: lastUpdateTime 1000 and a pause at 1030
		// give an offset of 30. Resuming at 5000 sets lastUpdateTime to 4970, so Update still sees
		// 30 ms elapsed.
		int currentTime=SPX3.GetTimeMillis();
		if(isPause)//已暂停，恢复
			lastUpdateTime=currentTime-pauseTimeOffset;
		else
			pauseTimeOffset=currentTime-lastUpdateTime;
		isPause=!isPause;
		if(listener!=null && (eventMask&2)!=0)
			listener.SpriteEvent(this, null, 2);
	}
	public void Play(){
		Play(5, 0);
	}
	public boolean Play(int loop, int start)
	{
		// A paused sprite is only resumed, so loop and start are ignored in that case.
		if(isPause) 
		{
			Pause();
			return true;
		}
		// Returns false with no change if playCount is 0, start lies outside the sequence, or the
		// sprite is already playing.
		if(playCount==0) return false;
		if(start<0 || start>=GetSequenceCount()) return false;
		if(playing) return false;
		SetSequenceIndex(start);
		startSequenceIndex=start;
		playParam=loop;
		lastUpdateTime=SPX3.GetTimeMillis();//获得当前时间
		playing = true;
		
		if(listener!=null && (eventMask&1)!=0)
			listener.SpriteEvent(this, null, 1);
		return true;
	}



	public void Stop()
	{
		playing=false;
		isPause=false;
		playCount=1;
		if(listener!=null && (eventMask&4)!=0)
			listener.SpriteEvent(this, null, 4);
	}
	public void Update()
	{
		Update(SPX3.GetTimeMillis());		
	}
	public void Update(int millis)
	{
		// At most one frame advances per call however much time has passed, and the lag is dropped
		// because lastUpdateTime becomes millis. A delay of 0 advances on every call. Steps go
		// through nextFream, so no frame event fires. A paused sprite holds its frame.
		if(isPause) return;
		if((millis-lastUpdateTime)>=GetSequenceDelay())
		{
			nextFream();
			lastUpdateTime=millis;
		}		
	}
	
	
	
	//获取某个碰撞点的碰撞区域
	public int getCollidesY(int index){
		// An index outside the frame's collide list makes GetFrameCollideFromIndex return null, so
		// these getters throw NullPointerException for it.
		return this.GetFrameCollideFromIndex(index).GetY1();
	}
	
	//获取某个碰撞点的碰撞区域
	public int getCollidesX(int index){
		return this.GetFrameCollideFromIndex(index).GetX1();
	}
	
	//获取某个碰撞点的碰撞区域
	public int getCollidesHeight(int index){
		return this.GetFrameCollideFromIndex(index).GetY2()-this.GetFrameCollideFromIndex(index).GetY1();
	}
	//获取某个碰撞点的碰撞区域
	public int getCollidesWidth(int index){
		return this.GetFrameCollideFromIndex(index).GetX2()-this.GetFrameCollideFromIndex(index).GetX1();
	}
	
	///////////////////////////////////////////////////////////////方法/////////////////////////
	
	public void nextFream(){//基类帧
		//基类默认为  图片默认为左----右
		this.SetTransform(mirro?SpxTilePatch.SPX_NONE:SpxTilePatch.SPX_MIRROR);
		// Each step first sets transform from mirro: true gives SPX_NONE, false gives SPX_MIRROR.
		// The frame then advances once per call until it passes the last frame. At that point fi
		// becomes 0 and actOver is set, and later calls only reset the transform until setFrame
		// clears actOver.
		if(!actOver){
			this.fi++;
			if(this.fi>=this.FrameMax()){
				this.fi=0;
				actOver=true;//表示动画已经完了
			}
		}
	}
	
	public void onDraw(Canvas g,Paint p){
		// Draws at the sprite position minus MC.cx and MC.cy.
		this.Draw(g,this.x-MC.cx, this.y-MC.cy,p);
	}
	
	public boolean setFrame(int index,boolean isDownFrame){
		boolean isInit=false;
		// Restarts only if the action differs, the last run finished, or isDownFrame forces it;
		// otherwise the running animation continues and false is returned.
		if(index!=this.actionID || actOver|| isDownFrame){
			this.actionID=index;
			actOver=false;
			this.fi=0;
			isInit=true;
		}
		return isInit;//动作切换或动画放完时从头开始
	}
	
	public boolean setFrame(int index,boolean isDownFrame,int initFrame){
		boolean isInit=false;
		if(index!=this.actionID || actOver|| isDownFrame){
			this.actionID=index;
			actOver=false;
			this.fi=initFrame;
			isInit=true;
		}
		return isInit;//动作切换或动画放完时从指定帧开始
	}
	
	/**判断碰撞点是否碰到点*/
	public boolean isHitDian(int which,int offsetX,int offsetY){
		// A hit needs the collide box's top-left corner to lie within its width and height of the
		// point (MC.cx+offsetX, MC.cy+offsetY) on both axes, on either side. Example: X1 100,
		// point x 90 and width 20 give dx 10, which passes.
		int dx=getCollidesX(which)-(MC.cx+offsetX);
		int dy=getCollidesY(which)-(MC.cy+offsetY);
		if(Math.abs(dx)<getCollidesWidth(which) && Math.abs(dy)<getCollidesHeight(which)){
			return true;
		}
		return false;
	}

}
