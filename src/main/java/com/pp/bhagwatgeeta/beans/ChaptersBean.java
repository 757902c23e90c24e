/*
 * Holds one chapter's verse count and name, both fixed by the constructor and read through getters
 * by the other classes.
 */
package com.pp.bhagwatgeeta.beans;

public class ChaptersBean
{

	private int countVerses;
	private String chapterName;

	public ChaptersBean(int countVerses, String chapterName)
	{
		this.countVerses = countVerses;
		this.chapterName = chapterName;
	}

	public int getCountVerses()
	{
		return countVerses;
	}

	public String getChapterName()
	{
		return chapterName;
	}
}
