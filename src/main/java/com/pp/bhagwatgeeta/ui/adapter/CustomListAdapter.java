/*
 * Supplies rows to a ListView, either as chapter entries or as verse numbers, depending on
 * selectionType. One constructor takes a ready list. The other builds verse numbers from 1 to the
 * chapter's count, leaving out those that isSkip flags for the chapter in
 * Constants.SELECTED_CHAPTER. getView inflates one row layout, caches its three child views in a
 * ViewHolder and fills them by selectionType. For that reason a verse-number list needs
 * setSelectionType(1) before rows are drawn, since mode 0 casts each item to ChaptersBean.
 */
package com.pp.bhagwatgeeta.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.pp.bagwatgeeta.R;
import com.pp.bhagwatgeeta.beans.ChaptersBean;
import com.pp.bhagwatgeeta.utils.Constants;

import java.util.ArrayList;

public class CustomListAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList data;
    /**
     * Static, so it is shared by every adapter; each constructor replaces it with one taken from
     * its own activity.
     */
    private static LayoutInflater inflater = null;
    /**
     * A value of 0 renders ChaptersBean rows and 1 renders verse-number rows; any other value
     * leaves a recycled row's views as they were.
     */
    int selectionType = 0;

    public CustomListAdapter(Activity a, ChaptersBean chapter) {
        activity = a;
        data = new ArrayList();
        // Worked example: with SELECTED_CHAPTER 2 and a count of 72, verse 43 is skipped, giving
        // 71 entries, 1 to 42 then 44 to 72. The skip rule reads the global selected chapter, not
        // the bean passed in, so that constant has to be set first.
        for (int i = 1; i <= chapter.getCountVerses(); i++) {
            if(!isSkip(i))
            data.add(i);
        }

        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Tells whether the given verse of the selected chapter is left out of the list.
     */
    private boolean isSkip(int i) {
        boolean isSkip=false;
        // Chapters not listed here, including any value outside the table, skip no verses.
        switch (Constants.SELECTED_CHAPTER){
            case 1:
                if(i==17 || i==18 || i==22 || i==33 || i==34 || i==35 || i==38 )
                isSkip=true;
                break;

            case 5:
            if(i==9 || i==28 )
                isSkip=true;
                break;

            case 6:
            if(i== 12 || i== 14 || i==22 || i==21 || i==23)
                isSkip=true;
                break;

            case 10:
            if(i== 5 || i== 13 )
                isSkip=true;
                break;

            case 11:
            if(i==11 || i==27)
                isSkip=true;
                break;

            case 12:
            if(i==4 || i==7 || i==13 || i==14 || i==19)
                isSkip=true;
            break;

            case 13:
                if(i==2 || i==7 || i==9 || i==10 || i==11 || i==12)
                    isSkip=true;
                break;

            case 14:
                if(i== 23 || i== 24 || i==25 )
                    isSkip=true;
                break;

            case 15:
                if(i==4)
                    isSkip=true;
            break;

            case 16:
                if(i==2 || i==3 || i==12 || i==14 || i==15)
                    isSkip=true;
            break;

            case 17:
                if(i==6 || i==27)
                    isSkip=true;
            break;

            case 18:
            if(i==52 || i==53)
                isSkip=true;
                break;

            case 2:
                if(i==43)
                    isSkip = true;
                break;
            default:
                break;

        }

        return isSkip;
    }

    public void setSelectionType(int selectionType) {
        this.selectionType = selectionType;
    }

    /**
     * Keeps the caller's list reference as is; with the default selectionType 0, its items must be
     * ChaptersBean.
     */
    public CustomListAdapter(Activity a, ArrayList data) {
        activity = a;
        this.data = data;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }


    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        final ViewHolder holder;


        // Inflates the row and looks up its children only for a fresh view; a recycled view reuses
        // the holder stored in its tag.
        if (convertView == null) {
            vi = inflater.inflate(R.layout.layout_item_listview, null);
            holder = new ViewHolder();

            holder.btnChapter = (Button) vi.findViewById(R.id.layout_item_listview_btn_chaptercount);
            holder.txtChapterName = (TextView) vi.findViewById(R.id.layout_item_listview_txt_name);
            holder.txtversescount = (TextView) vi.findViewById(R.id.layout_item_listview_txt_verses);
            vi.setTag(holder);
        } else {
            holder = (ViewHolder) vi.getTag();
        }



        if (data.size() > 0) {
            ChaptersBean tempValues = null;
            // In verse mode the item is a plain number, so the ChaptersBean cast is skipped.
            if (selectionType != 1)
                tempValues = (ChaptersBean) data.get(position);

            if (selectionType == 0) {
                // The chapter number shown is the 1-based list position, e.g. position 0 shows 1;
                // it is not read from the bean.
                holder.btnChapter.setText(position + 1 + "");
                holder.txtChapterName.setText(tempValues.getChapterName());
                holder.txtversescount.setText("Verses( " + tempValues.getCountVerses() + " )");
                holder.txtversescount.setVisibility(View.GONE);
            } else if (selectionType == 1) {
                // INVISIBLE keeps the button's space in the row while hiding it; the verse-count
                // line is hidden in both modes.
                holder.btnChapter.setVisibility(View.INVISIBLE);
                holder.txtChapterName.setText("Verses " + data.get(position));
                holder.txtversescount.setVisibility(View.GONE);
            }

        }
        return vi;
    }

    public static class ViewHolder {
        public Button btnChapter;
        public TextView txtChapterName;
        public TextView txtversescount;
    }
}
