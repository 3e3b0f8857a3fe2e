/*
 * An integer rectangle stored as two corners that may be in either order. Width, height and
 * intersection use the absolute extent, while Normalize reorders the corners so that x1 <= x2 and
 * y1 <= y2. Scale, Transform and Translate change the corners in place.
 */
package com.eldetro.sheji.spx;

public class SpxRect{
	
	//Constructor and destructor
	public SpxRect()
	{
		x1 = 0;
		y1 = 0;
		x2 = 0;
		y2 = 0;
	}
	
	public SpxRect(int x1, int y1, int x2, int y2)
	{
		this.SetRect(x1, y1, x2, y2);
	}
	
	public SpxRect(SpxRect rect)
	{
		this.SetRect(rect);
	}
	
	public boolean Equals(SpxRect rect)
	{
		return ((rect != null) && 
				(x1 == rect.x1) &&
				(y1 == rect.y1) &&
				(x2 == rect.x2) &&
				(y2 == rect.y2));
	}
	
	//Method Interface
	public int GetHeight()
	{
		return (y1 < y2) ? (y2 - y1) : (y1 - y2);
	}
	
	public int GetWidth()
	{
		return (x1 < x2) ? (x2 - x1) : (x1 - x2);
	}
	
	public int GetX1()
	{
		return x1;
	}

	public int GetX2()
	{
		return x2;
	}	
	
	public int GetY1()
	{
		return y1;
	}

	public int GetY2()
	{
		return y2;
	}
	
	/**
	 * Both rectangles are ordered first and the bounds are inclusive, so touching edges count:
	 * (0,0,10,10) and (10,5,20,6) intersect.
	 */
	public boolean IntersectTest(int x1, int y1, int x2, int y2)
	{
		int selfX1, selfX2, selfY1, selfY2;
		if (this.x1 < this.x2)
		{
			selfX1 = this.x1;
			selfX2 = this.x2;
		}
		else
		{
			selfX1 = this.x2;
			selfX2 = this.x1;
		}
		
		if (this.y1 < this.y2)
		{
			selfY1 = this.y1;
			selfY2 = this.y2;
		}
		else
		{
			selfY1 = this.y2;
			selfY2 = this.y1;
		}

		if (x1 > x2)
		{
			int temp = x2;
			x2 = x1;
			x1 = temp;
		}

		if (y1 > y2)
		{
			int temp = y2;
			y2 = y1;
			y1 = temp;
		}
		
		return 
			(y2 >= selfY1) && (y1 <= selfY2) &&
			(x2 >= selfX1) && (x1 <= selfX2);
	}
	
	public boolean IntersectTest(SpxRect rect)
	{
		return ((rect != null) && this.IntersectTest(rect.x1, rect.y1, rect.x2, rect.y2));
	}
	
	public boolean IsEmpty()
	{
		// Zero width or zero height counts as empty, however large the other side is.
		return (x1 == x2) || (y1 == y2);
	}
	
	public void Normalize()
	{
		if (x1 > x2)
		{
			int temp = x1;
			x1 = x2;
			x2 = temp;
		}
		
		if (y1 > y2)
		{
			int temp = y1;
			y1 = y2;
			y2 = temp;
		}
	}
	
	/**
	 * Factors are fixed point with 10000 as 1.0: scaleX 15000 turns x1 = 7 into 105000/10000 = 10,
	 * truncating toward zero.
	 */
	public void Scale(int scaleX, int scaleY)
	{
		x1 = (x1 * scaleX) / 10000;
		y1 = (y1 * scaleY) / 10000;
		x2 = (x2 * scaleX) / 10000;
		y2 = (y2 * scaleY) / 10000;
	}
	
	public void SetRect(int x1, int y1, int x2, int y2)
	{
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
	}
	
	public void SetRect(SpxRect rect)
	{
		if (rect != null)
		{
			this.x1 = rect.x1;
			this.y1 = rect.y1;
			this.x2 = rect.x2;
			this.y2 = rect.y2;
		}
		else
		{
			this.x1 = 0;
			this.y1 = 0;
			this.x2 = 0;
			this.y2 = 0;
		}
	}
	
	/**
	 * The bits apply in order: 2 negates x, 1 negates y, then 4 swaps the axes of the result. So 6
	 * turns (3,5) into (-3,5) and then (5,-3). The corners are not reordered afterwards.
	 */
	public void Transform(int transform)
	{
			if (transform != 0)
			{
				//Negate x coordinates
				if ((transform & 2) != 0)
				{
					this.x1 = -this.x1;
					this.x2 = -this.x2;
				}
				//Negate y coordinates
				if ((transform & 1) != 0)
				{
					this.y1 = -this.y1;
					this.y2 = -this.y2;
				}
				//Swap x and y axes
				if ((transform & 4) != 0)
				{
					int tempX = this.x1, tempY = this.y1;
					this.x1 = tempY;
					this.y1 = tempX;
					
					tempX = this.x2;
					tempY = this.y2;
					this.x2 = tempY;
					this.y2 = tempX;
				}
			}		
	}
	
	public void Translate(int x, int y)
	{
		this.x1 += x;
		this.y1 += y;
		this.x2 += x;
		this.y2 += y;
	}
	
	int x1, y1, x2, y2;
}
