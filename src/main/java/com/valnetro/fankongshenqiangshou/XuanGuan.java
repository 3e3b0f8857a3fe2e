/*
 * Runs the level-select screen: a strip of four chapter cards that the player drags sideways, a
 * column of five sub-level rows for the chapter on screen, an equipment button and a back button.
 * touchDown, touchMove and touchUp only record the drag offset and set request flags. upDate,
 * called once per frame, snaps the strip to a page, runs the press animations and switches
 * mc.canvasIndex when they end. render reads the same state and draws it. The shared counters
 * changeT and m tie the animations together, so only one press animation should run at a time.
 */
package com.valnetro.fankongshenqiangshou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.Toast;

/**
 * 选关界面
 */
public class XuanGuan {
	/**
	 * True from a touch-down inside the card strip until touchUp; while it is set, upDate leaves
	 * delta_Width alone so the cards follow the finger.
	 */
	boolean deltaData;
	/**
	 * delta_Width is the live horizontal offset added to every card while dragging or settling.
	 * deltaX is MC.x at the touch-down. m is the phase (0 shrinking, 1 growing) of whichever
	 * sub-level row is animating.
	 */
	int delta_Width, m, deltaX;
	/**
	 * Frame counter shared by the equipment-button delay and all five row animations; each resets
	 * it to 0 when it fires.
	 */
	public int changeT;
	public int pai;
	public Bitmap[] 
			guankaBitmap = new Bitmap[4],
			guankaming = new Bitmap[4],
			backBitmap = new Bitmap[2],
			xing = new Bitmap[2],
			jinruzhuangbeiBitmap = new Bitmap[2];
	/**
	 * paze_shop is the index of the settled page, 0 for the first card; upDate keeps it between 0
	 * and shop_x.length - 1. smallLevel records the chosen sub-level, 1 to 5.
	 */
	public int paze_shop,smallLevel;
	/**
	 * One request flag per sub-level row; touchDown sets it and upDate clears it after the row's
	 * pulse finishes and the screen is switched.
	 */
	public boolean yi, er, san,si,wu;
	boolean back, zhuangbei;
	/**
	 * Per-row scale factors passed to Tools.suoBitmap in render; they rest at 1 and dip toward 0.7
	 * while a row pulses.
	 */
	public float yiX = 1, yiY = 1,erX=1, erY=1,sanX=1, sanY=1,siX=1, siY=1,wuX=1, wuY=1,backX = 1, backY = 1;
	/**
	 * Left edge of each card when no drag is active. upDate shifts all four by a whole card width
	 * at once, so shop_x[0] alone identifies the page.
	 */
	public int[] shop_x = new int[4];
	public int[] shop_y = new int[4];
	/**
	 * The arrow bitmap is loaded by the field initializer, which runs before the constructor body.
	 */
	public Bitmap jiantouBitmap = Tools.createBitmapByStream("jiantou", "ZhuangBei/"),
	xuanguanbjBitmap,
	kuang,daguankuang,xiaoguankuangBitmap,numberBitmap,suoBitmap,huixiaoguanBitmap,
	huigangBitmap,huanggangBitmap;
	/**
	 * backM is the back button's visual state: 0 idle, 1 pressed, 2 released. backT counts frames
	 * within states 1 and 2.
	 */
	int backM, backT;
	/**
	 * Unlock flags, one array per chapter and one entry per sub-level row. Only chapter one's
	 * first row starts unlocked. render draws a lock over false entries, and touchDown shows a
	 * toast for them.
	 */
	boolean[] yiguan = {true,false,false,false,false},
			  erguan = {false,false,false,false,false},
			  sanguan= {false,false,false,false,false},
			  siguan= {false,false,false,false,false};

	/**
	 * Loads every bitmap up front and lays the cards side by side from x = 38.
	 */
	public XuanGuan(MC mc) {
		super();
		xing[0] = Tools.createBitmapByStream("xuanguanxing", "XuanGuan/");
		xing[1] = Tools.createBitmapByStream("xuanguanxingdi", "XuanGuan/");
		// Only the back button, the equipment button and the chapter-title images differ by
		// language; all other assets come from shared folders.
		if (mc.mid.China) {
			backBitmap[0] = Tools.createBitmapByStream("back0", "ZhuangBei/");
			backBitmap[1] = Tools.createBitmapByStream("back1", "ZhuangBei/");
			for (int i = 0; i < jinruzhuangbeiBitmap.length; i++) {
				jinruzhuangbeiBitmap[i] = Tools.createBitmapByStream("jinruzhuangbei" + i,
						"XuanGuan/");
			}
			guankaming[0] = Tools.createBitmapByStream("guankaming0", "XuanGuan/");
			guankaming[1] = Tools.createBitmapByStream("guankaming1", "XuanGuan/");
			guankaming[2] = Tools.createBitmapByStream("guankaming2", "XuanGuan/");
			guankaming[3] = Tools.createBitmapByStream("guankaming3", "XuanGuan/");
		} else if (mc.mid.English) {
			backBitmap[0] = Tools.createBitmapByStream("back0",
					"ZhuangBeiEnglish/");
			backBitmap[1] = Tools.createBitmapByStream("back1",
					"ZhuangBeiEnglish/");
			for (int i = 0; i < jinruzhuangbeiBitmap.length; i++) {
				jinruzhuangbeiBitmap[i] = Tools.createBitmapByStream("jinruzhuangbei" + i,
						"XuanGuanEnglish/");
			}
			guankaming[0] = Tools.createBitmapByStream("guankaming0",
					"XuanGuanEnglish/");
			guankaming[1] = Tools.createBitmapByStream("guankaming1",
					"XuanGuanEnglish/");
			guankaming[2] = Tools.createBitmapByStream("guankaming2",
					"XuanGuanEnglish/");
			guankaming[3] = Tools.createBitmapByStream("guankaming3",
					"XuanGuanEnglish/");
		}
		xuanguanbjBitmap = Tools.createBitmapByStream("caidanbj", "Draw/");
		guankaBitmap[0] = Tools.createBitmapByStream("guanka0", "XuanGuan/");
		guankaBitmap[1] = Tools.createBitmapByStream("guanka1", "XuanGuan/");
		guankaBitmap[2] = Tools.createBitmapByStream("guanka2", "XuanGuan/");
		guankaBitmap[3] = Tools.createBitmapByStream("guanka3", "XuanGuan/");
		kuang = Tools.createBitmapByStream("guankakuang", "XuanGuan/");
		daguankuang = Tools.createBitmapByStream("daguankuang", "XuanGuan/");
		xiaoguankuangBitmap = Tools.createBitmapByStream("xiaoguankuang", "XuanGuan/");
		numberBitmap =  Tools.createBitmapByStream("number", "XuanGuan/");
		suoBitmap = Tools.createBitmapByStream("suo", "XuanGuan/");
		huixiaoguanBitmap=Tools.createBitmapByStream("huixiaoguan", "XuanGuan/");
		huigangBitmap=Tools.createBitmapByStream("huigang", "XuanGuan/");
		huanggangBitmap=Tools.createBitmapByStream("huanggang", "XuanGuan/");
		// Cards sit edge to edge starting at x = 38. With a 250-pixel card this gives 38, 288, 538
		// and 788.
		for (int i = 0; i < 4; i++) {
			shop_x[i] = 38+guankaBitmap[i].getWidth()*i;
			shop_y[i] = 0;
		}
	
	}
	/**
	 * Shows a short "locked" toast when the player taps a row whose unlock flag is false.
	 */
	public void showLocked(MC mc){
		Toast.makeText(mc.getContext(), "locked", Toast.LENGTH_SHORT).show();
	}
	/**
	 * Draws in a fixed order: background, clipped cards, arrows, chapter title, frames, row
	 * column, then buttons. Later draws sit on top of earlier ones.
	 */
	public void render(Canvas canvas, MC mc) {
		Paint paint = new Paint();
		mc.fucBG.onDraw(canvas, paint);
		canvas.save();
		// The clip window 38 to 288 shows exactly one card-width slot, so cards dragged beyond it
		// are hidden.
		canvas.clipRect(38, 0, 288, 320);
		for (int i = 0; i < 4; i++) {
			canvas.drawBitmap(guankaBitmap[i], shop_x[i] + delta_Width, 135, paint);
		}
		canvas.restore();
		// The right arrow is hidden only on the last page (-712). The left arrow, drawn through
		// Tools.paintMBitmap, appears on every page after the first.
		if (shop_x[0] != -712) {
			canvas.drawBitmap(jiantouBitmap ,290,180, paint);
		}
		if (shop_x[0] <38) {
			Tools.paintMBitmap(canvas,jiantouBitmap ,20,180, paint);
		}
		// The title is picked by exact page positions. These are 38 minus multiples of 250, so
		// they match only when the card width is 250. Any other value of shop_x[0] draws no title.
		switch (shop_x[0]) {
		case 38:
			canvas.drawBitmap(guankaming[0],30,75, paint);
			break;
		case -212:
			canvas.drawBitmap(guankaming[1],30,75, paint);
			break;
		case -462:
			canvas.drawBitmap(guankaming[2],30,75, paint);
			break;
		case -712:
			canvas.drawBitmap(guankaming[3],30,75, paint);
			break;
		}
	    canvas.drawBitmap(mc.kuang[0],0, 0, paint);
	    canvas.drawBitmap(mc.kuang[1],0, 267, paint);
	    canvas.drawBitmap(kuang,10, 122, paint);
	    // Each of the five row frames is 35 pixels below the previous one and is scaled by its own
	    // pulse factors.
	    Tools.suoBitmap(xiaoguankuangBitmap,420, 92,yiX,yiY, 0,canvas, paint);
	    Tools.suoBitmap(xiaoguankuangBitmap,420, 127,erX,erY, 0,canvas, paint);
	    Tools.suoBitmap(xiaoguankuangBitmap,420, 162,sanX,sanY, 0,canvas, paint);
	    Tools.suoBitmap(xiaoguankuangBitmap,420, 197,siX,siY, 0,canvas, paint);
	    Tools.suoBitmap(xiaoguankuangBitmap,420, 232,wuX,wuY, 0,canvas, paint);
	    // The row column is chosen by range, so any settled shop_x[0] within about 125 of a page
	    // maps to that page's chapter. The second half of this test also covers positions right of
	    // the first page.
	    if(shop_x[0]<=38&&shop_x[0]>=-87||shop_x[0]<=288&&shop_x[0]>=38){
	    	for (int i = 0; i < yiguan.length; i++) {
	    		if (!yiguan[i]) {
		    		canvas.drawBitmap(suoBitmap,360, 86+i * 35, paint);
				}
			}
	    	// Each row shows the chapter index in the first number slot and the zero-based row
	    	// index in the second, plus a bar image behind the stars.
	    	for (int i = 0; i < 5; i++) {
	    		canvas.drawBitmap(huigangBitmap,396, 82+i* 35, paint);
	    		Tools.DrawNumImage(canvas, huixiaoguanBitmap, 0,355, 84+i* 35, 1, 14, 17);
	    		Tools.DrawNumImage(canvas, huixiaoguanBitmap, i,385, 84+i* 35, 1, 14, 17);	
			}
			// The star count comes from the Cun value for that chapter and row. When it is
			// nonzero, a backing image is drawn at x 425, then one star per point is drawn 19
			// pixels apart from x 424. A count of 3 puts stars at 424, 443 and 462. A count of 0
			// draws nothing.
			if (Cun.yi_yi!=0) {
				canvas.drawBitmap(xing[1],425, 84, paint);
				for (int i= 1;i<=Cun.yi_yi;i++) {
					canvas.drawBitmap(xing[0], (i-1) * 19 +424, 84, paint);
				}
			}
			if (Cun.yi_er!=0) {
				canvas.drawBitmap(xing[1],425, 119, paint);
				for (int i= 1;i<=Cun.yi_er;i++) {
					canvas.drawBitmap(xing[0], (i-1) * 19 +424, 119, paint);
				}
			}
			if (Cun.yi_san!=0) {
				canvas.drawBitmap(xing[1],425, 154, paint);
				for (int i= 1;i<=Cun.yi_san;i++) {
					canvas.drawBitmap(xing[0], (i-1) * 19 +424, 154, paint);
				}
			}
			if (Cun.yi_si!=0) {
				canvas.drawBitmap(xing[1],425, 189, paint);
				for (int i= 1;i<=Cun.yi_si;i++) {
					canvas.drawBitmap(xing[0], (i-1) * 19 +424, 189, paint);
				}
			}
			if (Cun.yi_wu!=0) {
				canvas.drawBitmap(xing[1],425, 224, paint);
				for (int i= 1;i<=Cun.yi_wu;i++) {
					canvas.drawBitmap(xing[0], (i-1) * 19 +424, 224, paint);
				}
			}
		}else if(shop_x[0]<-87&&shop_x[0]>=-212){
	    	// Covers positions left of -87 down to -212 and uses chapter two's unlock flags with
	    	// chapter index 1.
	    	for (int i = 0; i < erguan.length; i++) {
	    		if (!erguan[i]) {
		    		canvas.drawBitmap(suoBitmap,360, 86+i * 35, paint);
				}
			}
	    	for (int i = 0; i < 5; i++) {
	    		canvas.drawBitmap(huigangBitmap,396, 82+i* 35, paint);
	    		Tools.DrawNumImage(canvas, huixiaoguanBitmap, 1,355, 84+i* 35, 1, 14, 17);
	    		Tools.DrawNumImage(canvas, huixiaoguanBitmap, i,385, 84+i* 35, 1, 14, 17);	
			}
			if (Cun.er_yi!=0) {
				canvas.drawBitmap(xing[1],425, 84, paint);
				for (int i= 1;i<=Cun.er_yi;i++) {
					canvas.drawBitmap(xing[0], (i-1) * 19 +424, 84, paint);
				}
			}
			if (Cun.er_er!=0) {
				canvas.drawBitmap(xing[1],425, 119, paint);
				for (int i= 1;i<=Cun.er_er;i++) {
					canvas.drawBitmap(xing[0], (i-1) * 19 +424, 119, paint);
				}
			}
			if (Cun.er_san!=0) {
				canvas.drawBitmap(xing[1],425, 154, paint);
				for (int i= 1;i<=Cun.er_san;i++) {
					canvas.drawBitmap(xing[0], (i-1) * 19 +424, 154, paint);
				}
			}
			if (Cun.er_si!=0) {
				canvas.drawBitmap(xing[1],425, 189, paint);
				for (int i= 1;i<=Cun.er_si;i++) {
					canvas.drawBitmap(xing[0], (i-1) * 19 +424, 189, paint);
				}
			}
			if (Cun.er_wu!=0) {
				canvas.drawBitmap(xing[1],425, 224, paint);
				for (int i= 1;i<=Cun.er_wu;i++) {
					canvas.drawBitmap(xing[0], (i-1) * 19 +424, 224, paint);
				}
			}
		}else if (shop_x[0]<=-212&&shop_x[0]>=-337) {
			// Reached only for positions left of -212 down to -337, because -212 itself was taken
			// by the branch above; this branch also shows chapter two.
			for (int i = 0; i < erguan.length; i++) {
	    		if (!erguan[i]) {
		    		canvas.drawBitmap(suoBitmap,360, 86+i * 35, paint);
				}
			}
	    	for (int i = 0; i < 5; i++) {
	    		canvas.drawBitmap(huigangBitmap,396, 82+i* 35, paint);
	    		Tools.DrawNumImage(canvas, huixiaoguanBitmap, 1,355, 84+i* 35, 1, 14, 17);
	    		Tools.DrawNumImage(canvas, huixiaoguanBitmap, i,385, 84+i* 35, 1, 14, 17);	
			}
			if (Cun.er_yi!=0) {
				canvas.drawBitmap(xing[1],425, 84, paint);
				for (int i= 1;i<=Cun.er_yi;i++) {
					canvas.drawBitmap(xing[0], (i-1) * 19 +424, 84, paint);
				}
			}
			if (Cun.er_er!=0) {
				canvas.drawBitmap(xing[1],425, 119, paint);
				for (int i= 1;i<=Cun.er_er;i++) {
					canvas.drawBitmap(xing[0], (i-1) * 19 +424, 119, paint);
				}
			}
			if (Cun.er_san!=0) {
				canvas.drawBitmap(xing[1],425, 154, paint);
				for (int i= 1;i<=Cun.er_san;i++) {
					canvas.drawBitmap(xing[0], (i-1) * 19 +424, 154, paint);
				}
			}
			if (Cun.er_si!=0) {
				canvas.drawBitmap(xing[1],425, 189, paint);
				for (int i= 1;i<=Cun.er_si;i++) {
					canvas.drawBitmap(xing[0], (i-1) * 19 +424, 189, paint);
				}
			}
			if (Cun.er_wu!=0) {
				canvas.drawBitmap(xing[1],425, 224, paint);
				for (int i= 1;i<=Cun.er_wu;i++) {
					canvas.drawBitmap(xing[0], (i-1) * 19 +424, 224, paint);
				}
			}
		}else if (shop_x[0]<=-337&&shop_x[0]>=-462) {
			// Position -337 was caught by the previous branch, so this one handles values left of
			// it down to -462 and shows chapter three.
			for (int i = 0; i < sanguan.length; i++) {
	    		if (!sanguan[i]) {
		    		canvas.drawBitmap(suoBitmap,360, 86+i * 35, paint);
				}
			}
	    	for (int i = 0; i < 5; i++) {
	    		canvas.drawBitmap(huigangBitmap,396, 82+i* 35, paint);
	    		Tools.DrawNumImage(canvas, huixiaoguanBitmap, 2,355, 84+i* 35, 1, 14, 17);
	    		Tools.DrawNumImage(canvas, huixiaoguanBitmap, i,385, 84+i* 35, 1, 14, 17);	
			}
			if (Cun.san_yi!=0) {
				canvas.drawBitmap(xing[1],425, 84, paint);
				for (int i= 1;i<=Cun.san_yi;i++) {
					canvas.drawBitmap(xing[0], (i-1) * 19 +424, 84, paint);
				}
			}
			if (Cun.san_er!=0) {
				canvas.drawBitmap(xing[1],425, 119, paint);
				for (int i= 1;i<=Cun.san_er;i++) {
					canvas.drawBitmap(xing[0], (i-1) * 19 +424, 119, paint);
				}
			}
			if (Cun.san_san!=0) {
				canvas.drawBitmap(xing[1],425, 154, paint);
				for (int i= 1;i<=Cun.san_san;i++) {
					canvas.drawBitmap(xing[0], (i-1) * 19 +424, 154, paint);
				}
			}
			if (Cun.san_si!=0) {
				canvas.drawBitmap(xing[1],425, 189, paint);
				for (int i= 1;i<=Cun.san_si;i++) {
					canvas.drawBitmap(xing[0], (i-1) * 19 +424, 189, paint);
				}
			}
			if (Cun.san_wu!=0) {
				canvas.drawBitmap(xing[1],425, 224, paint);
				for (int i= 1;i<=Cun.san_wu;i++) {
					canvas.drawBitmap(xing[0], (i-1) * 19 +424, 224, paint);
				}
			}
		}else if (shop_x[0]<=-462&&shop_x[0]>=-587) {
			// Same chapter-three column for the next half page, values left of -462 down to -587.
			for (int i = 0; i < sanguan.length; i++) {
	    		if (!sanguan[i]) {
		    		canvas.drawBitmap(suoBitmap,360, 86+i * 35, paint);
				}
			}
	    	for (int i = 0; i < 5; i++) {
	    		canvas.drawBitmap(huigangBitmap,396, 82+i* 35, paint);
	    		Tools.DrawNumImage(canvas, huixiaoguanBitmap, 2,355, 84+i* 35, 1, 14, 17);
	    		Tools.DrawNumImage(canvas, huixiaoguanBitmap, i,385, 84+i* 35, 1, 14, 17);	
			}
			if (Cun.san_yi!=0) {
				canvas.drawBitmap(xing[1],425, 84, paint);
				for (int i= 1;i<=Cun.san_yi;i++) {
					canvas.drawBitmap(xing[0], (i-1) * 19 +424, 84, paint);
				}
			}
			if (Cun.san_er!=0) {
				canvas.drawBitmap(xing[1],425, 119, paint);
				for (int i= 1;i<=Cun.san_er;i++) {
					canvas.drawBitmap(xing[0], (i-1) * 19 +424, 119, paint);
				}
			}
			if (Cun.san_san!=0) {
				canvas.drawBitmap(xing[1],425, 154, paint);
				for (int i= 1;i<=Cun.san_san;i++) {
					canvas.drawBitmap(xing[0], (i-1) * 19 +424, 154, paint);
				}
			}
			if (Cun.san_si!=0) {
				canvas.drawBitmap(xing[1],425, 189, paint);
				for (int i= 1;i<=Cun.san_si;i++) {
					canvas.drawBitmap(xing[0], (i-1) * 19 +424, 189, paint);
				}
			}
			if (Cun.san_wu!=0) {
				canvas.drawBitmap(xing[1],425, 224, paint);
				for (int i= 1;i<=Cun.san_wu;i++) {
					canvas.drawBitmap(xing[0], (i-1) * 19 +424, 224, paint);
				}
			}
		}else if (shop_x[0]<=-587&&shop_x[0]>=-712) {
			// Chapter four's column, for values left of -587 down to -712.
			for (int i = 0; i < siguan.length; i++) {
	    		if (!siguan[i]) {
		    		canvas.drawBitmap(suoBitmap,360, 86+i * 35, paint);
				}
			}
	    	for (int i = 0; i < 5; i++) {
	    		canvas.drawBitmap(huigangBitmap,396, 82+i* 35, paint);
	    		Tools.DrawNumImage(canvas, huixiaoguanBitmap, 3,355, 84+i* 35, 1, 14, 17);
	    		Tools.DrawNumImage(canvas, huixiaoguanBitmap, i,385, 84+i* 35, 1, 14, 17);	
			}
			if (Cun.si_yi!=0) {
				canvas.drawBitmap(xing[1],425, 84, paint);
				for (int i= 1;i<=Cun.si_yi;i++) {
					canvas.drawBitmap(xing[0], (i-1) * 19 +424, 84, paint);
				}
			}
			if (Cun.si_er!=0) {
				canvas.drawBitmap(xing[1],425, 119, paint);
				for (int i= 1;i<=Cun.si_er;i++) {
					canvas.drawBitmap(xing[0], (i-1) * 19 +424, 119, paint);
				}
			}
			if (Cun.si_san!=0) {
				canvas.drawBitmap(xing[1],425, 154, paint);
				for (int i= 1;i<=Cun.si_san;i++) {
					canvas.drawBitmap(xing[0], (i-1) * 19 +424, 154, paint);
				}
			}
			if (Cun.si_si!=0) {
				canvas.drawBitmap(xing[1],425, 189, paint);
				for (int i= 1;i<=Cun.si_si;i++) {
					canvas.drawBitmap(xing[0], (i-1) * 19 +424, 189, paint);
				}
			}
			if (Cun.si_wu!=0) {
				canvas.drawBitmap(xing[1],425, 224, paint);
				for (int i= 1;i<=Cun.si_wu;i++) {
					canvas.drawBitmap(xing[0], (i-1) * 19 +424, 224, paint);
				}
			}
		}else if (shop_x[0]<=-712&&shop_x[0]>=-837||shop_x[0]<=-837&&shop_x[0]>=-962) {
			// Both halves of this test show chapter four, so positions beyond the last page still
			// display it.
			for (int i = 0; i < siguan.length; i++) {
	    		if (!siguan[i]) {
		    		canvas.drawBitmap(suoBitmap,360, 86+i * 35, paint);
				}
			}
	    	for (int i = 0; i < 5; i++) {
	    		canvas.drawBitmap(huigangBitmap,396, 82+i* 35, paint);
	    		Tools.DrawNumImage(canvas, huixiaoguanBitmap, 3,355, 84+i* 35, 1, 14, 17);
	    		Tools.DrawNumImage(canvas, huixiaoguanBitmap, i,385, 84+i* 35, 1, 14, 17);	
			}
			if (Cun.si_yi!=0) {
				canvas.drawBitmap(xing[1],425, 84, paint);
				for (int i= 1;i<=Cun.si_yi;i++) {
					canvas.drawBitmap(xing[0], (i-1) * 19 +424, 84, paint);
				}
			}
			if (Cun.si_er!=0) {
				canvas.drawBitmap(xing[1],425, 119, paint);
				for (int i= 1;i<=Cun.si_er;i++) {
					canvas.drawBitmap(xing[0], (i-1) * 19 +424, 119, paint);
				}
			}
			if (Cun.si_san!=0) {
				canvas.drawBitmap(xing[1],425, 154, paint);
				for (int i= 1;i<=Cun.si_san;i++) {
					canvas.drawBitmap(xing[0], (i-1) * 19 +424, 154, paint);
				}
			}
			if (Cun.si_si!=0) {
				canvas.drawBitmap(xing[1],425, 189, paint);
				for (int i= 1;i<=Cun.si_si;i++) {
					canvas.drawBitmap(xing[0], (i-1) * 19 +424, 189, paint);
				}
			}
			if (Cun.si_wu!=0) {
				canvas.drawBitmap(xing[1],425, 224, paint);
				for (int i= 1;i<=Cun.si_wu;i++) {
					canvas.drawBitmap(xing[0], (i-1) * 19 +424, 224, paint);
				}
			}
		}
		// The equipment button shows its second image from the tap until upDate switches screens
		// five frames later.
		if (!zhuangbei) {
			canvas.drawBitmap(jinruzhuangbeiBitmap[0],20, 285, paint);
		}else {
			canvas.drawBitmap(jinruzhuangbeiBitmap[1],20, 285, paint);
		}
		// Only state 1 uses the pressed image. States 0 and 2 both show the idle image at 0.9
		// scale, so the button appears to release before the menu opens.
		switch (backM) {
		case 0:
			Tools.suoBitmap(backBitmap[0], 473, 300, 0.9f, 0.9f, 0, canvas, paint);
			break;
		case 1:
			Tools.suoBitmap(backBitmap[1], 473, 300, 0.9f, 0.9f, 0, canvas, paint);
			break;
		case 2:
			Tools.suoBitmap(backBitmap[0], 473, 300, 0.9f, 0.9f, 0, canvas, paint);
			break;
		}

	}

	/**
	 * Hit-tests the strip, the two buttons and, only when the strip rests exactly on a page, the
	 * five row bands. Effects are applied through flags, and the screen change happens later in
	 * upDate.
	 */
	public void touchDown(MC mc, float x, float y) {
		// Starts a drag. The anchor is taken from MC.x, the same source touchMove reads, rather
		// than from the x parameter.
		if (x > 38 && x < 288 && y > 131 && y < 244) {
			deltaData = true;
		    deltaX = (int)MC.x;
		}
		// Calls mc.read() before flagging the switch, so that work happens on the tap and not at
		// the transition five frames later.
		if (x >30&&x <125&&y>275&&y<320) {
			Music.player(Music.anniu);
			mc.read();
			zhuangbei= true;
		}
		// Moves the back button to state 1; upDate then walks it through state 2 to the menu.
		if (x >466&&x <535&&y>275&&y<320) {
			Music.player(Music.anniu);
			backM = 1;
			back = true;
			
		}
		// Row taps are matched by exact page value, so they are ignored while shop_x[0] is at any
		// other position.
		switch (shop_x[0]) {
		case 38:
			// The first row of chapter one is accepted without checking yiguan, and it is the only
			// row that can create a JiaoXue.
			if (x > 330 && x < 500 && y > 80 && y < 104) {
				Music.player(Music.anniu);
				// Every accepted row first resets the three ui counters to 73, 135 and 129 and
				// empties every slot of mc.txManager.txs, so a level starts from the same state.
				mc.ui.shouleishu = 73;
				mc.ui.sandanshu = 135;
				mc.ui.jiqiangshu = 129;
				for (int i = 0; i < mc.txManager.txs.length; i++) {
					if (mc.txManager.txs[i] != null) {
						mc.txManager.txs[i] = null;
					}
				}
				// The JiaoXue object is built only when mc.jiaoxue is 0, matching upDate, which
				// routes to the JiaoXue screen only in that case.
				if(mc.jiaoxue == 0){
					mc.jiaoXue = new JiaoXue(mc);
				}
				yi = true;
				smallLevel = 1;
				MC.level = 1;
			}
			// Rows two to five all follow one pattern: check the chapter's flag for that row, then
			// either prepare the level and set the row flag, or show the locked toast.
			if (x > 330 && x < 500 && y > 115 && y < 139) {
				Music.player(Music.anniu);
				if (yiguan[1]) {
					mc.ui.shouleishu = 73;
					mc.ui.sandanshu = 135;
					mc.ui.jiqiangshu = 129;
					for (int i = 0; i < mc.txManager.txs.length; i++) {
						if (mc.txManager.txs[i] != null) {
							mc.txManager.txs[i] = null;
						}
					}
					er = true;
					MC.level = 1;
					smallLevel = 2;
				}else {
					showLocked(mc);
				}
			}
			if (x > 330 && x < 500 && y > 150 && y < 174) {
				Music.player(Music.anniu);
				if (yiguan[2]) {
					mc.ui.shouleishu = 73;
					mc.ui.sandanshu = 135;
					mc.ui.jiqiangshu = 129;
					for (int i = 0; i < mc.txManager.txs.length; i++) {
						if (mc.txManager.txs[i] != null) {
							mc.txManager.txs[i] = null;
						}
					}
					san = true;
					MC.level = 1;
					smallLevel = 3;
				}else {
					showLocked(mc);
				}
			}
			if (x > 330 && x < 500 && y > 185 && y < 209) {
				Music.player(Music.anniu);
				if (yiguan[3]) {
					mc.ui.shouleishu = 73;
					mc.ui.sandanshu = 135;
					mc.ui.jiqiangshu = 129;
					for (int i = 0; i < mc.txManager.txs.length; i++) {
						if (mc.txManager.txs[i] != null) {
							mc.txManager.txs[i] = null;
						}
					}
					si = true;
					MC.level = 1;
					smallLevel = 4;
				}else {
					showLocked(mc);
				}
				
			}
			if (x > 330 && x < 500 && y > 220 &&y < 244) {
				Music.player(Music.anniu);
				if (yiguan[4]) {
					mc.ui.shouleishu = 73;
					mc.ui.sandanshu = 135;
					mc.ui.jiqiangshu = 129;
					for (int i = 0; i < mc.txManager.txs.length; i++) {
						if (mc.txManager.txs[i] != null) {
							mc.txManager.txs[i] = null;
						}
					}
					wu = true;
					MC.level = 1;
					smallLevel = 5;
				}else {
					showLocked(mc);
				}
			}
			break;
		// Page two uses erguan and sets MC.level to 2. Its first row, unlike chapter one's, is
		// checked against its flag.
		case -212:
			if (x > 330 && x < 500 && y > 80 && y < 104) {
				Music.player(Music.anniu);
				if (erguan[0]) {
					mc.ui.shouleishu = 73;
					mc.ui.sandanshu = 135;
					mc.ui.jiqiangshu = 129;
					for (int i = 0; i < mc.txManager.txs.length; i++) {
						if (mc.txManager.txs[i] != null) {
							mc.txManager.txs[i] = null;
						}
					}
					yi = true;
					MC.level = 2;
					smallLevel = 1;
				}else {
					showLocked(mc);
				}
			}
			if (x > 330 && x < 500 && y > 115 && y < 139) {
				Music.player(Music.anniu);
				if (erguan[1]) {
					mc.ui.shouleishu = 73;
					mc.ui.sandanshu = 135;
					mc.ui.jiqiangshu = 129;
					for (int i = 0; i < mc.txManager.txs.length; i++) {
						if (mc.txManager.txs[i] != null) {
							mc.txManager.txs[i] = null;
						}
					}
					er = true;
					MC.level = 2;
					smallLevel = 2;
				}else {
					showLocked(mc);
				}
			}
			if (x > 330 && x < 500 && y > 150 && y < 174) {
				Music.player(Music.anniu);
				if (erguan[2]) {
					mc.ui.shouleishu = 73;
					mc.ui.sandanshu = 135;
					mc.ui.jiqiangshu = 129;
					for (int i = 0; i < mc.txManager.txs.length; i++) {
						if (mc.txManager.txs[i] != null) {
							mc.txManager.txs[i] = null;
						}
					}
					san = true;
					MC.level = 2;
					smallLevel = 3;
				}else {
					showLocked(mc);
				}
			}
			if (x > 330 && x < 500 && y > 185 && y < 209) {
				Music.player(Music.anniu);
				if (erguan[3]) {
					mc.ui.shouleishu = 73;
					mc.ui.sandanshu = 135;
					mc.ui.jiqiangshu = 129;
					for (int i = 0; i < mc.txManager.txs.length; i++) {
						if (mc.txManager.txs[i] != null) {
							mc.txManager.txs[i] = null;
						}
					}
					si = true;
					MC.level = 2;
					smallLevel = 4;
				}else {
					showLocked(mc);
				}
			}
			if (x > 330 && x < 500 && y > 220 &&y < 244) {
				Music.player(Music.anniu);
				if (erguan[4]) {
					mc.ui.shouleishu = 73;
					mc.ui.sandanshu = 135;
					mc.ui.jiqiangshu = 129;
					for (int i = 0; i < mc.txManager.txs.length; i++) {
						if (mc.txManager.txs[i] != null) {
							mc.txManager.txs[i] = null;
						}
					}
					wu = true;
					MC.level = 2;
					smallLevel = 5;
				}else {
					showLocked(mc);
				}
			}
			break;
		// Page three, with sanguan and level 3.
		case -462:
			if (x > 330 && x < 500 && y > 80 && y < 104) {
				Music.player(Music.anniu);
				if (sanguan[0]) {
					mc.ui.shouleishu = 73;
					mc.ui.sandanshu = 135;
					mc.ui.jiqiangshu = 129;
					for (int i = 0; i < mc.txManager.txs.length; i++) {
						if (mc.txManager.txs[i] != null) {
							mc.txManager.txs[i] = null;
						}
					}
					yi = true;
					MC.level = 3;
					smallLevel = 1;
				}else {
					showLocked(mc);
				}
			}
			if (x > 330 && x < 500 && y > 115 && y < 139) {
				Music.player(Music.anniu);
				if (sanguan[1]) {
					mc.ui.shouleishu = 73;
					mc.ui.sandanshu = 135;
					mc.ui.jiqiangshu = 129;
					for (int i = 0; i < mc.txManager.txs.length; i++) {
						if (mc.txManager.txs[i] != null) {
							mc.txManager.txs[i] = null;
						}
					}
					er = true;
					MC.level = 3;
					smallLevel = 2;
				}else {
					showLocked(mc);
				}
			}
			if (x > 330 && x < 500 && y > 150 && y < 174) {
				Music.player(Music.anniu);
				if (sanguan[2]) {
					mc.ui.shouleishu = 73;
					mc.ui.sandanshu = 135;
					mc.ui.jiqiangshu = 129;
					for (int i = 0; i < mc.txManager.txs.length; i++) {
						if (mc.txManager.txs[i] != null) {
							mc.txManager.txs[i] = null;
						}
					}
					san = true;
					MC.level = 3;
					smallLevel = 3;
				}else {
					showLocked(mc);
				}
			}
			if (x > 330 && x < 500 && y > 185 && y < 209) {
				Music.player(Music.anniu);
				if (sanguan[3]) {
					mc.ui.shouleishu = 73;
					mc.ui.sandanshu = 135;
					mc.ui.jiqiangshu = 129;
					for (int i = 0; i < mc.txManager.txs.length; i++) {
						if (mc.txManager.txs[i] != null) {
							mc.txManager.txs[i] = null;
						}
					}
					si = true;
					MC.level = 3;
					smallLevel = 4;
				}else {
					showLocked(mc);
				}
			}
			if (x > 330 && x < 500 && y > 220 &&y < 244) {
				Music.player(Music.anniu);
				if (sanguan[4]) {
					mc.ui.shouleishu = 73;
					mc.ui.sandanshu = 135;
					mc.ui.jiqiangshu = 129;
					for (int i = 0; i < mc.txManager.txs.length; i++) {
						if (mc.txManager.txs[i] != null) {
							mc.txManager.txs[i] = null;
						}
					}
					wu = true;
					MC.level = 3;
					smallLevel = 5;
				}else {
					showLocked(mc);
				}
			}
			break;
		// Page four, with siguan and level 4.
		case -712:
			if (x > 330 && x < 500 && y > 80 && y < 104) {
				Music.player(Music.anniu);
				if (siguan[0]) {
					mc.ui.shouleishu = 73;
					mc.ui.sandanshu = 135;
					mc.ui.jiqiangshu = 129;
					for (int i = 0; i < mc.txManager.txs.length; i++) {
						if (mc.txManager.txs[i] != null) {
							mc.txManager.txs[i] = null;
						}
					}
					yi = true;
					MC.level = 4;
					smallLevel = 1;
				}else {
					showLocked(mc);
				}
			}
			if (x > 330 && x < 500 && y > 115 && y < 139) {
				Music.player(Music.anniu);
				if (siguan[1]) {
					mc.ui.shouleishu = 73;
					mc.ui.sandanshu = 135;
					mc.ui.jiqiangshu = 129;
					for (int i = 0; i < mc.txManager.txs.length; i++) {
						if (mc.txManager.txs[i] != null) {
							mc.txManager.txs[i] = null;
						}
					}
					er = true;
					MC.level = 4;
					smallLevel = 2;
				}else {
					showLocked(mc);
				}
			}
			if (x > 330 && x < 500 && y > 150 && y < 174) {
				Music.player(Music.anniu);
				if (siguan[2]) {
					mc.ui.shouleishu = 73;
					mc.ui.sandanshu = 135;
					mc.ui.jiqiangshu = 129;
					for (int i = 0; i < mc.txManager.txs.length; i++) {
						if (mc.txManager.txs[i] != null) {
							mc.txManager.txs[i] = null;
						}
					}
					san = true;
					MC.level = 4;
					smallLevel = 3;
				}else {
					showLocked(mc);
				}
			}
			if (x > 330 && x < 500 && y > 185 && y < 209) {
				Music.player(Music.anniu);
				if (siguan[3]) {
					mc.ui.shouleishu = 73;
					mc.ui.sandanshu = 135;
					mc.ui.jiqiangshu = 129;
					for (int i = 0; i < mc.txManager.txs.length; i++) {
						if (mc.txManager.txs[i] != null) {
							mc.txManager.txs[i] = null;
						}
					}
					si = true;
					MC.level = 4;
					smallLevel = 4;
				}else {
					showLocked(mc);
				}
			}
			if (x > 330 && x < 500 && y > 220 &&y < 244) {
				Music.player(Music.anniu);
				if (siguan[4]) {
					mc.ui.shouleishu = 73;
					mc.ui.sandanshu = 135;
					mc.ui.jiqiangshu = 129;
					for (int i = 0; i < mc.txManager.txs.length; i++) {
						if (mc.txManager.txs[i] != null) {
							mc.txManager.txs[i] = null;
						}
					}
					wu = true;
					MC.level = 4;
					smallLevel = 5;
				}else {
					showLocked(mc);
				}
			}
			break;
		}
	}

	/**
	 * Updates the offset only while the touch is inside the strip's rectangle; moving outside
	 * freezes delta_Width at its last value.
	 */
	public void touchMove(float x, float y) {
		if (x > 38 && x < 288 && y > 131 && y < 244) {
			delta_Width = (int) MC.x-deltaX;
		}
	}

	/**
	 * Ending the drag lets upDate start settling delta_Width on the next frame.
	 */
	public void touchUp(float x, float y) {
		deltaData = false;
	}

	/**
	 * Per-frame step. It settles the strip when no drag is active, then advances the equipment,
	 * back and row-press timers. Each timer fires after a fixed number of calls.
	 */
	public void upDate(MC mc) {
		mc.fucBG.upDate();
		if (!deltaData) {
			// Rightward offsets up to a quarter card spring back by 30 per frame. On the last
			// page, this test also zeroes any leftward offset within a frame, which keeps the
			// strip from moving past page four. For a 250-pixel card the threshold is 250 / 4 = 62
			// with integer division.
			if (delta_Width > 0 && delta_Width <= guankaBitmap[0].getWidth() / 4 || paze_shop >=shop_x.length-1&&delta_Width <= guankaBitmap[0].getWidth() / 4) {
				delta_Width = delta_Width - 30;
				if (delta_Width <= 0) {
					delta_Width = 0;
					for (int i = 0; i < shop_x.length; i++) {
						shop_x[i] += delta_Width;
					}
					delta_Width = 0;
				}
			} else if (delta_Width > guankaBitmap[0].getWidth() / 4 && paze_shop > 0) {
				// Past a quarter card, with an earlier page available, the strip slides on by 50
				// per frame until it has covered a full card. Then it commits the move and
				// decrements paze_shop.
				delta_Width = delta_Width + 50;
				if (delta_Width >= guankaBitmap[0].getWidth()) {
					delta_Width = guankaBitmap[0].getWidth();
					// Committing shifts every card by the full width and clears delta_Width in the
					// same step, so the drawn position does not jump.
					for (int i = 0; i < shop_x.length; i++) {
						shop_x[i] += delta_Width;
					}
					delta_Width = 0;
					paze_shop--;
				}
			}
			// This mirrors the block above for leftward drags. On the first page a rightward drag
			// is zeroed here in the same frame.
			if (delta_Width < 0 && delta_Width >= -guankaBitmap[0].getWidth() / 4 || paze_shop <= 0&&delta_Width >= -guankaBitmap[0].getWidth() / 4) {
				// The returning offset is clamped at 0. Adding 0 to the cards leaves them in
				// place.
				delta_Width = delta_Width + 30;
				if (delta_Width >= 0) {
					delta_Width = 0;
					for (int i = 0; i < shop_x.length; i++) {
						shop_x[i] += delta_Width;
					}
					delta_Width = 0;
				}
			} else if (delta_Width < -guankaBitmap[0].getWidth() / 4) {
				// Example with a 250-pixel card: released at -100, the offset goes to -150, -200
				// and -250 over three frames, is clamped at -250, and moves every card left by
				// 250. paze_shop goes from 0 to 1, and shop_x[0] goes from 38 to -212.
				delta_Width = delta_Width - 50;
				if (delta_Width <= -guankaBitmap[0].getWidth()) {
					delta_Width = -guankaBitmap[0].getWidth();
					for (int i = 0; i < shop_x.length; i++) {
						shop_x[i] += delta_Width;
					}
					delta_Width = 0;
					paze_shop++;
				}
			}
		}
		// Waits five frames after the equipment tap before switching to MC.ZhuangBei, using the
		// shared changeT.
		if (zhuangbei) {
			changeT++;
			if (changeT>= 5 ){
				mc.canvasIndex = MC.ZhuangBei;
				zhuangbei= false;
				changeT = 0;
			}
		}
		// The back button holds the pressed image for five frames, then the idle image for five
		// more. It then returns to MC.Menu and resets its state for the next visit.
		if (back) {
			switch (backM) {
			case 1:
				backT++;
				if (backT >= 5) {
					backM = 2;
					backT =0;
				}
				break;
			case 2:
				backT++;
				if (backT >= 5) {
					mc.canvasIndex =MC.Menu;
					back = false;
					backM = 0;
					backT=0;
				}
				break;
			}
		}
		// A tapped row shrinks by 0.2 per frame until both scales reach 0.7, then grows back. Once
		// it reaches 1 it is held at 1 while changeT counts ten frames, and then the screen
		// switches.
		if (yi) {
			switch (m) {
			case 0:
				yiX -= 0.2;
				yiY -= 0.2;
				if (yiX <= 0.7&&yiY <= 0.7) {
					m = 1;
				}
				break;
			case 1:
				yiX += 0.2;
				yiY += 0.2;
				if (yiX >= 1&&yiY >= 1) {
					yiY = 1;
					yiX = 1;
					changeT++;
					if (changeT >= 10) {
						// The first row goes to the tutorial when mc.jiaoxue is 0 and to loading
						// when it is 1. For any other value the flag still clears, but the screen
						// does not change.
						if(mc.jiaoxue == 0){
							mc.canvasIndex = MC.JiaoXue;
						}else if(mc.jiaoxue == 1){
							mc.canvasIndex = MC.LoadIng;
						}
						yi = false;
						changeT = 0;
						m=0;
					}
				}
				break;
			}
		}
		// Rows two to five run the same pulse on their own scale pair and always go to MC.LoadIng.
		if (er) {
			switch (m) {
			case 0:
				erX -= 0.2;
				erY -= 0.2;
				if (erX <= 0.7&&erY <= 0.7) {
					m = 1;
				}
				break;
			case 1:
				erX += 0.2;
				erY += 0.2;
				if (erX >= 1&&erY >= 1) {
					erY = 1;
					erX = 1;
					changeT++;
					if (changeT >= 10) {
						mc.canvasIndex = MC.LoadIng;
						er = false;
						changeT = 0;
						m=0;
					}
				}
				break;
			}
		}
		if (san) {
			switch (m) {
			case 0:
				sanX -= 0.2;
				sanY -= 0.2;
				if (sanX <= 0.7&&sanY <= 0.7) {
					m = 1;
				}
				break;
			case 1:
				sanX += 0.2;
				sanY += 0.2;
				if (sanX >= 1&&sanY >= 1) {
					sanY = 1;
					sanX = 1;
					changeT++;
					if (changeT >= 10) {
						mc.canvasIndex = MC.LoadIng;
						san = false;
						changeT = 0;
						m=0;
					}
				}
				break;
			}
		}
		if (si) {
			switch (m) {
			case 0:
				siX -= 0.2;
				siY -= 0.2;
				if (siX <= 0.7&&siY <= 0.7) {
					m = 1;
				}
				break;
			case 1:
				siX += 0.2;
				siY += 0.2;
				if (siX >= 1&&siY >= 1) {
					siY = 1;
					siX = 1;
					changeT++;
					if (changeT >= 10) {
						mc.canvasIndex = MC.LoadIng;
						si = false;
						changeT = 0;
						m=0;
					}
				}
				break;
			}
		}
		if (wu) {
			switch (m) {
			case 0:
				wuX -= 0.2;
				wuY -= 0.2;
				if (wuX <= 0.7&&wuY <= 0.7) {
					m = 1;
				}
				break;
			case 1:
				wuX += 0.2;
				wuY += 0.2;
				if (wuX >= 1&&wuY >= 1) {
					wuY = 1;
					wuX = 1;
					changeT++;
					if (changeT >= 10) {
						mc.canvasIndex = MC.LoadIng;
						wu = false;
						changeT = 0;
						m=0;
					}
				}
				break;
			}
		}
	}
}
