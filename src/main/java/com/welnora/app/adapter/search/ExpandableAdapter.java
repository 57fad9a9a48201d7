/*
 * Drives a two-level expandable filter list in which group 0 lists brand rows from listData under
 * pinyin letter headers and later groups list plain strings from childArray. Each tapped child is
 * recorded as a "group,child" string in mCheckedPositions. The click handler toggles that entry,
 * keeps group 1 to a single pick, rebuilds the per-group summary text in mCheckedTitle, calls the
 * header callback and redraws. getGroupView then shows that summary under each group title, or
 * "全部" when nothing is picked.
 */
package com.welnora.app.adapter.search;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.com.itina.apk.R;

import com.welnora.table.Item_brandTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ExpandableAdapter extends BaseExpandableListAdapter implements SectionIndexer {
	Activity
			activity;
	private List<String>
			groupArray;
	private List<List<String>>
			childArray;  //子列表，因为这里是两级列表，所以需要
	/**
	 * Brand rows for group 0; that group's child count, titles and letter headers come from here
	 * instead of childArray.
	 */
	private List<Item_brandTable
			> listData;
	private LayoutInflater
			inflater;
	OnUpdateHeaderView
			onUpdateHeaderView;
	/**
	 * Keys are "group,child" strings such as "1,2", built the same way in getChildView and
	 * changeTextColor so that lookups match.
	 */
	private Set<String>
			mCheckedPositions;    // 存放已选项
	/**
	 * Keyed by group index; it stays empty until the first click, after which initCheckedTitle
	 * fills keys 0 to 2.
	 */
	private HashMap<Integer, String> mCheckedTitle; //存放已选标题

	public ExpandableAdapter(Activity activity, List<String> groupArray, List<List<String>> childArray) {
		this.activity = activity;
		this.groupArray = groupArray;
		this.childArray = childArray;
		inflater = this.activity.getLayoutInflater();
		listData = new ArrayList<Item_brandTable
				>();
		mCheckedPositions = new HashSet<String
				>();
		mCheckedTitle = new HashMap<Integer, String
				>();
	}

	public void clearList() {
		listData.clear();
	}

	public void addList(List<Item_brandTable
						> list) {
		listData.addAll(list);
	}

	public List<Item_brandTable
					> getListData() {
		return listData;
	}

	/**
	 * Returns the adapter's own map rather than a copy, so a caller's changes affect what
	 * getGroupView shows.
	 */
	public HashMap<Integer, String> getCurCheckedTitle() {
		return mCheckedTitle;
	}

	public Set<String> getCheckedPositions() {
		return mCheckedPositions;
	}

	/**
	 * Empties both selection stores and redraws, so group headers fall back to "全部" and rows to
	 * the unchecked color.
	 */
	public void clearChecked() {
		mCheckedPositions.clear();
		mCheckedTitle.clear();
		this.notifyDataSetChanged();
	}

	/**
	 * 返回子列表每个item，Expandablelistview自动调用 ，设置每个item的样式
	 */
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Group 0 children come from listData, so this method and getChildrenCount must agree on
		// which source backs each group.
		if (groupPosition == 0) {
			return listData.get(childPosition).title;
		}
		return childArray.get(groupPosition).get(childPosition);
	}

	/**
	 * 取得用于显示给定分组的子元素数
	 */
	@Override
	public int getChildrenCount(int groupPosition) {
		if (groupPosition == 0) {
			return listData.size();
		} else {
			return childArray.get(groupPosition).size();
		}
	}

	/**
	 * 子元素的ID
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * 设置子元素显示数据
	 */
	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		View view = null;
		// A new view is inflated on every call rather than reusing convertView, so the tag and
		// click listener below are set for this exact position.
		if (groupPosition == 0) {
			String catalog = listData.get(childPosition).pinyin.toUpperCase();

			view = inflater.inflate(R.layout.item_sidebar, null);
			final TextView title = (TextView) view.findViewById(R.id.tv_type);

			TextView name = (TextView) view.findViewById(R.id.tv_catalog);
			// The catalog header shows only when this row's uppercased pinyin differs from the
			// previous row's, so listData needs to be sorted by pinyin; e.g. pinyin A, A, B shows
			// headers on rows 0 and 2 only.
			if (childPosition == 0) {
				name.setVisibility(View.VISIBLE);
				name.setText(catalog);
			} else {
				String preCata = listData.get(childPosition - 1).pinyin.toUpperCase();
				if (catalog.equals(preCata)) {
					name.setVisibility(View.GONE);
				} else {
					name.setVisibility(View.VISIBLE);
					name.setText(catalog);
				}
			}
			title.setText(listData.get(childPosition).title);
			// 如果该position已选，改变字体颜色
			changeTextColor(groupPosition, childPosition, title);
		} else {

			view = activity.getLayoutInflater().inflate(R.layout.item_cate_filter_child, null);
			TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
			tv_title.setText(childArray.get(groupPosition).get(childPosition));
			// 如果该position已选，改变字体颜色
			changeTextColor(groupPosition, childPosition, tv_title);

		}

		// The tag carries the position to the listener, which parses it back instead of using the
		// captured parameters.
		view.setTag(groupPosition + "," + childPosition);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String position = v.getTag().toString();
				int groupPosition = Integer.valueOf(position.split(",")[0]);
				// 如果向已选项添加过该位置，删除
				if (mCheckedPositions.contains(position)) {
					mCheckedPositions.remove(position);
					if (groupPosition == 1) {
						oldPrices = "";
					}
				}
				// 没有添加过，添加
				else {
					// Group 1 allows one pick: the previous pick kept in oldPrices is removed
					// before the new one is added, e.g. with "1,0" chosen, tapping "1,2" leaves
					// only "1,2".
					if (groupPosition == 1) {
						if (mCheckedPositions.contains(oldPrices)) {
							mCheckedPositions.remove(oldPrices);
						}
						oldPrices = position;
					}
					mCheckedPositions.add(position);
				}

				// 改变头部内容
				initCheckedTitle();

				// 更新header回调
				if (onUpdateHeaderView != null) {
					// Summaries are rebuilt before this callback, so a listener reading
					// getCurCheckedTitle sees the new text.
					onUpdateHeaderView.updateHeaderView(groupPosition);
				}

				// 更新子项
				notifyDataSetChanged();
			}
		});
		return view;
	}

	//对mCheckedPositions进行分组
	private void initCheckedTitle() {
		// Joins the titles picked in groups 0 to 2 with commas and ignores other groups; order
		// follows HashSet iteration, so picks X and Y in group 2 may read "X,Y" or "Y,X".
		String selectedTitle0 = "";
		String selectedTitle1 = "";
		String selectedTitle2 = "";
		for (String item : mCheckedPositions) {
			int groupPosition = Integer.valueOf(item.split(",")[0]);
			int childPosition = Integer.valueOf(item.split(",")[1]);
			if (groupPosition == 0) {
				selectedTitle0 += listData.get(childPosition).title + ",";
			} else if (groupPosition == 1) {
				selectedTitle1 += childArray.get(groupPosition).get(childPosition) + ",";
			} else if (groupPosition == 2) {
				selectedTitle2 += childArray.get(groupPosition).get(childPosition) + ",";
			}
		}
		// Strips the trailing comma left by the loop; a group with no picks is stored as an empty
		// string, which getGroupView shows as "全部".
		if (!selectedTitle0.equals("")) {
			selectedTitle0 = selectedTitle0.substring(0, selectedTitle0.length() - 1);
		}

		if (!selectedTitle1.equals("")) {
			selectedTitle1 = selectedTitle1.substring(0, selectedTitle1.length() - 1);
		}

		if (!selectedTitle2.equals("")) {
			selectedTitle2 = selectedTitle2.substring(0, selectedTitle2.length() - 1);
		}

		mCheckedTitle.put(0, selectedTitle0);
		mCheckedTitle.put(1, selectedTitle1);
		mCheckedTitle.put(2, selectedTitle2);

	}

	// 根据position的选中状态设置字体颜色
	private void changeTextColor(int groupPosition, int childPosition, TextView tv_title) {
		String position = groupPosition + "," + childPosition;
		if (mCheckedPositions.contains(position)) {
			tv_title.setTextColor(activity.getResources().getColor(R.color.text_cate_filter_checked));
		} else {
			tv_title.setTextColor(activity.getResources().getColor(R.color.text_cate_filter_pinyin));
		}
	}

	/**
	 * 返回与给定的组相关联的数据
	 */
	@Override
	public Object getGroup(int groupPosition) {
		return groupArray.get(groupPosition);
	}

	/**
	 * 取得用于显示给定分组的分组数
	 */
	@Override
	public int getGroupCount() {
		return groupArray.size();
	}

	/**
	 * 取得指定分組的ID
	 */
	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * 设置父列表显示方式，Expandablelistview自动调用，设置的是什么显示在父列表
	 */
	@Override
	public View getGroupView(int groupPosition, boolean b, View convertView, ViewGroup parent) {
		View view = activity.getLayoutInflater().inflate(R.layout.item_cate_filter_parent, null);
		TextView tv_Title = (TextView) view.findViewById(R.id.tv_title);
		TextView tv_choose = (TextView) view.findViewById(R.id.tv_choose);

		tv_Title.setText(groupArray.get(groupPosition));
		//设置tv_choose内容
		String curTitle;
		// Before any click, or after clearChecked, the map is empty, so every group shows "全部";
		// after a click only groups 0 to 2 have entries and later groups keep the fallback.
		if (mCheckedTitle.size() > groupPosition) {
			curTitle = mCheckedTitle.get(groupPosition);
		} else {
			curTitle = "全部";
		}
		if (curTitle.equals("")) {
			curTitle = "全部";
		}
		tv_choose.setText(curTitle);

		return view;
	}

	// 改变title显示
	private void changeChooseText(TextView textView) {
		String selectedTitle = "";
		// 对已选position分组
		for (String item : mCheckedPositions) {
			int groupPosition = Integer.valueOf(item.split(",")[0]);
			int childPosition = Integer.valueOf(item.split(",")[1]);
			// 设置title
			if (Integer.valueOf(textView.getTag().toString()) == groupPosition) {
				if (groupPosition == 0) {
					selectedTitle += listData.get(childPosition).title + ",";
				} else {
					selectedTitle += childArray.get(groupPosition).get(childPosition) + ",";
				}
			}
		}
		if (!selectedTitle.equals("")) {
			selectedTitle = selectedTitle.substring(0, selectedTitle.length() - 1);
			textView.setText(selectedTitle);
		} else {
			// 全部
			textView.setText("全部");
		}
		mCheckedTitle.put(Integer.valueOf(textView.getTag().toString()), selectedTitle);
	}

	/**
	 * 子项是否可选中，如果需要设置子项的点击事件，需要返回true
	 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/** =====================实现分组效果====================== */
	private String oldPrices = "";
	@Override
	public int getPositionForSection(int sectionIndex) {
		// sectionIndex is compared as a character code against the first letter of each uppercased
		// pinyin, so 66 matches the first row starting with B; -1 means no row starts with that
		// letter.
		for (int i = 0; i < listData.size(); i++) {
			String sortStr = listData.get(i).pinyin;
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == sectionIndex) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		return 0;
	}

	@Override
	public Object[] getSections() {
		return new Object[0];
	}
	/***========以上实现分组效果=====*/

	public void setOnUpdateHeaderView(OnUpdateHeaderView onUpdateHeaderView) {
		this.onUpdateHeaderView = onUpdateHeaderView;
	}

	/**
	 * Receives the index of the group whose selection just changed, after mCheckedTitle is rebuilt
	 * and before the list is redrawn.
	 */
	public interface OnUpdateHeaderView {
		void updateHeaderView(int groupPisition);
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

}
