/*
 * Shows an order's items for review and submits the reviews. Items come from the public list
 * field, which must be set before the view is created, and each becomes one GetAssessBean for the
 * RecyclerView adapter; sticky EventBus messages then replace that list as the user edits. The
 * commit button starts commitAssess, which either posts the reviews at once or first uploads every
 * image through loadImg. In the upload path, three shared counters decide when toSaveItemInfo
 * saves each item's entry and when toCommit sends the request. The order id in that request is the
 * second argument passed to newInstance.
 */
package com.welnora.app.fragment.order;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

import com.welnora.ApiClient;
import com.welnora.app.activity.PopActivity;
import com.welnora.app.adapter.order.OrderSendAssessAdapter;
import com.welnora.app.bean.BaseBean;
import com.welnora.app.bean.EventMsg;
import com.welnora.app.bean.GetAssessBean;
import com.welnora.app.bean.ImageBean;
import com.welnora.app.fragment.BaseShikuFragment;
import com.welnora.external.androidquery.callback.AjaxStatus;
import com.welnora.request.CommitSendAssessReq;
import com.welnora.request.UploadImgRequest;
import com.welnora.response.UploadImgRep;
import com.welnora.table.Order_itemTable;
import com.welnora.tframework.view.MyProgressDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 订单评价
 */
public class OrderAssessFragment extends BaseShikuFragment {
    private static final String TAG = "OrderAssessFragment";

    /**
     * Bundle keys for the two factory arguments; the second value read back under these keys
     * becomes the order id in toCommit.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private OnFragmentInteractionListener mListener;
    private String mParam1;
    private String mParam2;
    // Bound by OrderAssessFragment$$ViewInjector
    RecyclerView order_sendassess_rv;
    private OrderSendAssessAdapter adapter;
    Button assess_tv_commit;

    /**
     * Order rows to review; onCreateView reads this without a null check, so an unset list throws
     * there.
     */
    public ArrayList<Order_itemTable> list;
    /**
     * Per-item review state shown by the adapter and read at commit; a sticky sendAssess_data
     * event replaces it as a whole.
     */
    private List<GetAssessBean> mGetAssessBeans = new ArrayList<>();
    /**
     * Request entries built during one commit, one per item; cleared at the start of each commit.
     */
    private List<CommitSendAssessReq.DataBean> dataBeans = new ArrayList<>();
    /**
     * Uploaded file paths for the item being completed; they are copied and then cleared each time
     * an item entry is saved.
     */
    private List<String> mStringList = new ArrayList<>();
    private MyProgressDialog progress;
    private static final int IMAGE_STR = 2;
    /**
     * Upload counters. imgAllCount is the total images across all items, imgCommitCount is the
     * successful uploads overall, and imgCommitItemCount is the successful uploads since the last
     * item was saved. Each commit starts them again.
     */
    int imgAllCount = 0;
    int imgCommitCount = 0;
    int imgCommitItemCount = 0;
    /**
     * Set when at least one item has images, which selects the upload path in commitAssess.
     */
    boolean isImg = false;

    public OrderAssessFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment OrderAssessFragment.
     */
    public static OrderAssessFragment newInstance(String param1, String param2) {

        // These are static assignments, so they change class-level navigation and title state
        // before the instance exists, for whatever reads it when the fragment is shown.
        PopActivity.gShowNavigationBar = true;
        titleResId = R.string.title_fragment_order_assess;
        topRightText = "";
        topRightTextResId = 0;

        OrderAssessFragment fragment = new OrderAssessFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_order_sendassess, null);
        ButterKnife.inject(this, view);
        // The guard avoids registering twice, which EventBus rejects with an exception;
        // onDestroyView unregisters to balance it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        progress = new MyProgressDialog(getActivity(), "请稍后");
        // Builds one bean per order row, copying the display fields and starting every branch at
        // 1; beans are appended to the existing list rather than replacing it.
        for (int i = 0; i < list.size(); i++) {
            GetAssessBean getAssessBean = new GetAssessBean();
            getAssessBean.setTitle(list.get(i).title);
            getAssessBean.setItem_id(list.get(i).item_id);
            getAssessBean.setAttr(list.get(i).attr);
            getAssessBean.setImg(list.get(i).img);
            getAssessBean.setPrice(list.get(i).price);
            getAssessBean.setBranch(1);
            mGetAssessBeans.add(getAssessBean);
        }

        adapter = new OrderSendAssessAdapter(getActivity(), mGetAssessBeans);
        order_sendassess_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        order_sendassess_rv.setAdapter(adapter);
        // With change animations off, a row does not flash when notifyItemChanged redraws it after
        // each edit event.
        if (order_sendassess_rv.getItemAnimator() != null) {
            ((SimpleItemAnimator) order_sendassess_rv.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views through the injector's reset before unregistering from EventBus.
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void OnMessageResponse(String s, JSONObject jo, AjaxStatus ajaxStatus) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Sticky, so an event posted before registration is still delivered once this fragment
     * registers. Only messages whose text is sendAssess_data are handled: the event's goods list
     * replaces mGetAssessBeans, which commitAssess later reads, and only the reported row is
     * redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getImgUpdate(EventMsg msg) {
        if (!TextUtils.isEmpty(msg.getMsg())) {
            if (msg.getMsg().equals("sendAssess_data")) {
                int mPosition = msg.getPosition();
                mGetAssessBeans = msg.getGoods();
                adapter.notifyItemChanged(mPosition);
            }
        }
    }

    /**
     * Runs from the commit button. If any item has images, every image is uploaded first. An
     * item's entry is added once all its images succeed, and the request is sent when overall
     * successes equal the total. For example, items with 2, 0 and 3 images give imgAllCount 5, and
     * the commit follows the 5th success. In that path, items without images add their entry at
     * once. With no images at all, one entry per item is sent at once.
     */
    public void commitAssess() {
        progress.show();
        // Resetting the counters and clearing both lists keeps a repeated press from mixing in
        // entries or paths from an earlier attempt.
        imgAllCount = 0;
        imgCommitCount = 0;
        imgCommitItemCount = 0;
        isImg = false;
        dataBeans.clear();
        mStringList.clear();
        for (int i = 0; i < mGetAssessBeans.size(); i++) {
            if (mGetAssessBeans.get(i).getImageBeans() != null && mGetAssessBeans.get(i).getImageBeans().size() != 0) {
                isImg = true;
            }
            if (mGetAssessBeans.get(i).getImageBeans() != null && mGetAssessBeans.get(i).getImageBeans().size() != 0) {
                // The inner loop adds one per image, so imgAllCount ends as the sum of all image
                // list sizes.
                for (int j = 0; j < mGetAssessBeans.get(i).getImageBeans().size(); j++) {
                    imgAllCount++;
                }
            }
        }
        if (isImg) {
            for (int i = 0; i < mGetAssessBeans.size(); i++) {
                toLoadImg(i, mGetAssessBeans.get(i).getImageBeans());
            }
        } else {
            // In the path without images, entries carry no img value and toCommit is called
            // directly, without touching the counters.
            for (int i = 0; i < mGetAssessBeans.size(); i++) {
                CommitSendAssessReq.DataBean d = new CommitSendAssessReq.DataBean();
                d.setItem_id(mGetAssessBeans.get(i).getItem_id());
                d.setBranch(mGetAssessBeans.get(i).getBranch());
                d.setComment(mGetAssessBeans.get(i).getAssess());
                dataBeans.add(d);
            }
            toCommit();
        }
    }

    /**
     * Each image's bytes are Base64-encoded with the DEFAULT flag, which wraps lines, and each is
     * sent as its own upload tagged with the item position. A null or empty list saves the item at
     * once with a null image list.
     */
    private void toLoadImg(final int position, List<ImageBean> imageBeans) {
        if (imageBeans != null && imageBeans.size() > 0) {
            String img_file = "";
            for (int i = 0; i < imageBeans.size(); i++) {
                img_file = Base64.encodeToString(imageBeans.get(i).getStr(), Base64.DEFAULT);
                loadImg(img_file, position);
            }
        } else {
            toSaveItemInfo(null, position);
        }
    }

    private void loadImg(String file, final int p) {
        UploadImgRequest req = new UploadImgRequest();
        req.file = file;
        final int position = p;
        Log.e("OrderAssessFragmentpp", p + "'''''''''''");
        apiClient.do_upLoadImg(req, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject jo) {
                Gson mGson = new Gson();
                UploadImgRep rep = null;
                try {
                    rep = mGson.fromJson(jo.toString(), UploadImgRep.class);
                    if (rep != null) {
                        // Only status 1 is counted. Any other status or a parse error leaves every
                        // counter unchanged and closes the progress dialog.
                        if (rep.getStatus() == 1) {
                            imgCommitItemCount++;
                            imgCommitCount++;
                            // Paths collect in arrival order in the shared mStringList until the
                            // current item's image count is reached.
                            mStringList.add(rep.getData().getFilePath());
                            Log.e("OrderAssessFragment", mStringList.size() + "++" + position + "wwww" + mGetAssessBeans.get(position).getImageBeans().size() + "bbb" + imgCommitItemCount + "oooooo" + imgCommitCount + "kkkkkk" + imgAllCount + "========" + rep.getData().getFilePath());
                            // An item is complete when the successes since the last save equal its
                            // image count. For an item with 3 images, the third success resets
                            // imgCommitItemCount to 0 and saves the item. The copy keeps the saved
                            // paths, because toSaveItemInfo clears mStringList straight after.
                            if (imgCommitItemCount == mGetAssessBeans.get(position).getImageBeans().size()) {
                                imgCommitItemCount = 0;
                                List<String> mList = new ArrayList<>(mStringList);
                                toSaveItemInfo(mList, position);
                            }
                        } else {
                            progress.dismiss();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    progress.dismiss();
                }

            }
        });

    }

    /**
     * Adds one request entry from the item's current state; list is null for an item without
     * images. The request is sent only on the call where overall upload successes have reached
     * imgAllCount.
     */
    private void toSaveItemInfo(List<String> list, int position) {
        CommitSendAssessReq.DataBean d = new CommitSendAssessReq.DataBean();
        d.setImg(list);
        d.setItem_id(mGetAssessBeans.get(position).getItem_id());
        d.setBranch(mGetAssessBeans.get(position).getBranch());
        d.setComment(mGetAssessBeans.get(position).getAssess());
        dataBeans.add(d);
        mStringList.clear();
        if (imgCommitCount == imgAllCount) {
            //全部提交
            toCommit();
        }
    }

    /**
     * Serializes the order id from mParam2 and the collected entries with Gson into one JSON body.
     */
    private void toCommit() {
        CommitSendAssessReq req = new CommitSendAssessReq();
        req.setOrder_id(mParam2);
        req.setData(dataBeans);
        Gson mGson = new Gson();
        String body = mGson.toJson(req);
        apiClient.do_commitAssess(body, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject jo) {
                Log.e(TAG, jo.toString());
                Gson mGson = new Gson();
                try {
                    BaseBean bean = mGson.fromJson(jo.toString(), BaseBean.class);
                    // Only status 1 shows the server's result text and closes the host activity.
                    // Any other status, or a parse failure, leaves the screen open with nothing
                    // shown.
                    if (bean.getStatus() == 1) {
                        toast(bean.getResult());
                        getActivity().finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Runs right after do_commitAssess returns, not inside the callback, so the dialog closes
        // whatever the reply says.
        progress.dismiss();
    }
}
