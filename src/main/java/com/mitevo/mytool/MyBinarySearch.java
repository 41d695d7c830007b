/*
 * Finds which rectangle in array contains a point by binary search. Each row is x, y, width,
 * height, and rows must be ordered so the edge comparison can pick a half. On a miss it returns
 * array.length and isFound is false; curIndex keeps the last probed row.
 */
package com.mitevo.mytool;

public class MyBinarySearch {
	public boolean isFound;
	public int curIndex;
	public int[][] array;
	
	public void init(int[][] array){
		this.array = array;
		curIndex = array.length;
		isFound = false;
	}

	public int doBinarySearch(int[] searchKey) {
		return doBinarySearch(searchKey,0,array.length-1);
	}
	public int doBinarySearch(int[] searchKey,int lowerIndex,int upperIndex){				
		if(lowerIndex>upperIndex){
			isFound = false;
			return array.length;
		} 
		curIndex = (lowerIndex + upperIndex)>>1;			
		if(MyTool.isPointPressedLocation(searchKey[0], searchKey[1],
				array[curIndex][0], array[curIndex][1], array[curIndex][2], array[curIndex][3])){
			isFound = true;
			return curIndex;
		}else{			
			if((searchKey[0]<=(array[curIndex][0]+array[curIndex][2]))&&
					(searchKey[1]<=(array[curIndex][1]+array[curIndex][3]))){
				return doBinarySearch(searchKey,lowerIndex,curIndex-1);
			}else{
				return doBinarySearch(searchKey,curIndex+1,upperIndex);
			}
		}
	}
}
