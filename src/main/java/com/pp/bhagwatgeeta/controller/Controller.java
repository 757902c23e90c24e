/*
 * Holds app-wide state in one eagerly created instance: the chapter list, the chapter chosen for
 * playback and a string for a selected video. The private constructor fills the list once in
 * chapter order, so position i holds chapter i + 1. MediaPlayerActivity relies on this when it
 * indexes with SELECTED_CHAPTER - 1.
 */
package com.pp.bhagwatgeeta.controller;

import com.pp.bhagwatgeeta.beans.ChaptersBean;

import java.util.ArrayList;

public class Controller
{
	private final static Controller instance = new Controller();

	private Controller()
	{
		if (chapterBeans == null)
		{
			chapterBeans = new ArrayList<ChaptersBean>();
			chapterBeans.add(new ChaptersBean(46, "Visada Yoga"));
			chapterBeans.add(new ChaptersBean(72, "Sankhya Yoga"));
			chapterBeans.add(new ChaptersBean(43, "Karma Yoga"));
			chapterBeans.add(new ChaptersBean(42, "Jnana Yoga"));
			chapterBeans.add(new ChaptersBean(29, "Karma Vairagya Yoga"));
			chapterBeans.add(new ChaptersBean(47, "Abhyasa Yoga"));
			chapterBeans.add(new ChaptersBean(30, "Paramahamsa Vijnana Yoga"));
			chapterBeans.add(new ChaptersBean(28, "Aksara-Parabrahman Yoga"));
			chapterBeans.add(new ChaptersBean(34, "Raja-Vidya-Guhya Yoga"));
			chapterBeans.add(new ChaptersBean(42, "Vibhuti-Vistara-Yoga"));
			chapterBeans.add(new ChaptersBean(55, "Visvarupa-Darsana Yoga"));
			chapterBeans.add(new ChaptersBean(20, "Bhakti Yoga"));
			chapterBeans.add(new ChaptersBean(35, "Ksetra-Ksetrajna Vibhaga Yoga"));
			chapterBeans.add(new ChaptersBean(27, "Gunatraya-Vibhaga Yoga"));
			chapterBeans.add(new ChaptersBean(20, "Purusottama Yoga"));
			chapterBeans.add(new ChaptersBean(24, "Daivasura-Sampad-Vibhaga Yoga"));
			chapterBeans.add(new ChaptersBean(28, "Sraddhatraya-Vibhaga Yoga"));
			chapterBeans.add(new ChaptersBean(78, "Moksa-Opadesa Yoga"));

		}
	}

	public static Controller getInstance()
	{
		return instance;
	}

	public ArrayList<ChaptersBean> chapterBeans = null;
	/**
	 * Set by MediaPlayerActivity from a chapter pick or from auto-advance. setValue reads its
	 * name, so it must be set before that screen opens.
	 */
	public ChaptersBean selectedChapterBean;
	public String SELECTED_VIDEO_FOR_YOUTUBE = null;
}
