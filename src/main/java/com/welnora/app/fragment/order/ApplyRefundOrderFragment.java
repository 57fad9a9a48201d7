/*
 * Shows a refund request screen for one order item and submits it. onCreateView fills in the item
 * summary from the fragment arguments and asks the server for the refund mode, amount and reasons.
 * It also wires up the reason picker, the image grid and the submit button. Picked images are
 * shown in the grid, downsampled and turned into JPEG bytes in background tasks. On submit, each
 * image is uploaded as Base64; once every upload has succeeded, the collected server paths go out
 * with the note, reason and mode. Reason changes arrive as sticky EventBus messages, so the
 * fragment stays registered from onCreateView to onDestroyView.
 */
package com.welnora.app.fragment.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.com.itina.apk.R;

import com.welnora.ApiClient;
import com.welnora.app.activity.PopActivity;
import com.welnora.app.adapter.ShowImgAdapter;
import com.welnora.app.adapter.order.OrderReturnAdapter;
import com.welnora.app.bean.BaseBean;
import com.welnora.app.bean.EventMsg;
import com.welnora.app.bean.ImageBean;
import com.welnora.app.controller.UserController;
import com.welnora.app.fragment.BaseShikuFragment;
import com.welnora.app.view.HelpYouqiPopWin;
import com.welnora.request.ApplyReturnResonRequest;
import com.welnora.request.CommitApplyAssessReq;
import com.welnora.request.UploadImgRequest;
import com.welnora.response.ApplyReturnResonRep;
import com.welnora.response.UploadImgRep;
import com.welnora.table.Order_itemTable;
import com.welnora.tframework.fragment.BackHandledFragment;
import com.welnora.tframework.utils.UILUtil;
import com.welnora.tframework.view.MyProgressDialog;
import com.google.gson.Gson;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.luck.picture.lib.ui.PicturePreviewActivity;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 申请退款
 */

public class ApplyRefundOrderFragment extends BaseShikuFragment {
    /**
     * Bundle keys are written by newInstance and read back in onCreate, so both sides must use the
     * same constants.
     */
    private static final String ARG_ORDER_ID = "arg_order_id";
    @InjectView(R.id.refund_rv)
    RecyclerView refund_rv;
    @InjectView(R.id.ll)
    LinearLayout ll;

    private static final String ARG_ORDER_IT = "arg_order_it";
    private static final String ARG_ORDER_img = "img";
    private static final String ARG_ORDER_title = "title";
    private static final String ARG_ORDER_arrt = "arrt";
    private static final String ARG_ORDER_nums = "nums";
    private static final String ARG_ORDER_PRICE = "price";
    @InjectView(R.id.shop_car_item_image_ap)
    ImageView shop_car_item_image_ap;
    @InjectView(R.id.shop_car_item_text_ap)
    TextView shop_car_item_text_ap;
    @InjectView(R.id.shop_car_item_guige_ap)
    TextView shop_car_item_guige_ap;
    @InjectView(R.id.item_price_ap)
    TextView item_price_ap;
    @InjectView(R.id.shop_car_item_amount_ap)
    TextView shop_car_item_amount_ap;
    @InjectView(R.id.return_type)
    TextView return_type;
    @InjectView(R.id.reson_tv)
    TextView reson_tv;

    @InjectView(R.id.price)
    TextView price;
    @InjectView(R.id.reson)
    LinearLayout reson;
    @InjectView(R.id.rv_reson)
    RecyclerView rv_reson;
    @InjectView(R.id.apply_tv_commit)
    Button apply_tv_commit;
    @InjectView(R.id.edit)
    EditText edit;
    private HelpYouqiPopWin mHelpYouqiPopWin;
    private String img;
    private String title;
    private String arrt;
    private String nums;
    private String mprice;
    /**
     * Id of the chosen reason. It starts as the first reason from the server and is replaced by
     * each picker message. On submit only the reason label is sent, not this id.
     */
    private String resonId;
    private MyProgressDialog progress;
    public ArrayList<Order_itemTable> list;
    String status;
    boolean isFirst;
    private String order_id;
    private String order_it;
    /**
     * Refund mode sent with the request. It starts at 1 and is overwritten with the server's
     * is_type once the reason list loads.
     */
    private int Is_mode = 1;
    private OrderReturnAdapter mOrderReturnAdapter;
    /**
     * Reasons from the server. The same list object is handed to the popup, and getReson flips the
     * check flags of its entries in place.
     */
    private List<ApplyReturnResonRep.DataBean.TitleBean> mBaseEnityBeans = new ArrayList<>();

    /**
     * Paths of the picked images, kept index-aligned with localMediaList so that a delete at one
     * position removes the same image from both.
     */
    List<String> resultList2 = new ArrayList<>();
    /**
     * Selection list created in initImg. It is passed to the adapter, the picker config and the
     * preview screen, and it is trimmed on delete.
     */
    List<LocalMedia> localMediaList;
    /**
     * Default config used only as the preview screen's function_config extra. The picker builds
     * its own config on each add click.
     */
    FunctionConfig config = new FunctionConfig();

    /**
     * Packs the order and item details into the arguments bundle so they survive re-creation of
     * the fragment; onCreate reads them back.
     */
    public static ApplyRefundOrderFragment newInstance(
            String order_id,
            String order_it,
            String img,
            String title,
            String arr,
            String nums,
            String price) {
        // These are static fields shared across all instances, and they are written here before
        // the fragment object even exists.
        PopActivity.gShowNavigationBar = true;
        BackHandledFragment.titleResId = R.string.title_fragment_order_list_apply_return;
        BackHandledFragment.topRightText = "";
        ApplyRefundOrderFragment fragment = new ApplyRefundOrderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ORDER_ID, order_id);
        args.putString(ARG_ORDER_IT, order_it);
        args.putString(ARG_ORDER_img, img);
        args.putString(ARG_ORDER_title, title);
        args.putString(ARG_ORDER_arrt, arr);
        args.putString(ARG_ORDER_nums, nums);
        args.putString(ARG_ORDER_PRICE, price);
        fragment.setArguments(args);
        return fragment;
    }

    public ApplyRefundOrderFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, every order and item field stays null, so both the summary and the
        // reason request are built from nulls.
        if (getArguments() != null) {
            order_id = getArguments().getString(ARG_ORDER_ID);
            order_it = getArguments().getString(ARG_ORDER_IT);
            img = getArguments().getString(ARG_ORDER_img);
            title = getArguments().getString(ARG_ORDER_title);
            arrt = getArguments().getString(ARG_ORDER_arrt);
            nums = getArguments().getString(ARG_ORDER_nums);
            mprice = getArguments().getString(ARG_ORDER_PRICE);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        myView = inflater.inflate(R.layout.layout_apply_refund, container, false);
        // Injection must come before any use of the view fields below. The views are looked up in
        // myView.
        ButterKnife.inject(this, myView);
        // This registration is matched by unregister in onDestroyView. Because the subscriber is
        // sticky, a reason message posted earlier is delivered right away.
        EventBus.getDefault().register(this);
        progress = new MyProgressDialog(getActivity(), "请稍后");
        UILUtil.getInstance().getImage(this.getContext(), shop_car_item_image_ap, img);
        shop_car_item_text_ap.setText(title);
        shop_car_item_guige_ap.setText("规格：" + arrt);
        shop_car_item_amount_ap.setText("x" + nums);
        item_price_ap.setText("￥" + mprice);
        ApplyReturnResonRequest request = new ApplyReturnResonRequest();
        request.order_id = order_id;
        request.order_it = order_it;
        // The response fills in the refund mode, amount and reasons. Mode 1 shows the
        // return-goods-and-refund label; any other value shows the refund-only label. The first
        // reason becomes the default, so a submit without opening the picker still sends a reason.
        // If the reason list is empty, get(0) throws inside the try and is only logged.
        apiClient.do_refundReason(request, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject json) {
                Gson gson = new Gson();
                try {
                    ApplyReturnResonRep rep = gson.fromJson(json.toString(), ApplyReturnResonRep.class);
                    if (rep != null && rep.getStatus() == 1) {
                        if (rep.getData().getIs_type() == 1) {
                            return_type.setText("退货退款");
                        } else {
                            return_type.setText("仅退款");
                        }
                        Is_mode = rep.getData().getIs_type();
                        price.setText("￥" + rep.getData().getPrice());
                        mBaseEnityBeans.addAll(rep.getData().getTitle());
                        reson_tv.setText(rep.getData().getTitle().get(0).getTitle());
                        resonId = rep.getData().getTitle().get(0).getId();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        initListener();
        initImg();
        return myView;
    }

    /**
     * Sets up the image grid: three columns, at most nine images, and click handlers for adding,
     * deleting and previewing.
     */
    private void initImg() {
        localMediaList = new ArrayList<>();
        showImgAdapter = new ShowImgAdapter(getContext(), localMediaList, true);
        showImgAdapter.setType(0);
        showImgAdapter.setMaxImageNumber(9);
        rv_reson.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The adapter is attached through post, so it is set on a later turn of the UI thread's
        // message queue rather than during onCreateView.
        rv_reson.post(new Runnable() {
            @Override
            public void run() {
                rv_reson.setAdapter(showImgAdapter);
            }
        });
        showImgAdapter.setOnItemAddClickListener(new ShowImgAdapter.OnItemAddClickListener() {
            @Override
            public void onItemAddClick(int position) {
                // A fresh config is built on each add click. It allows up to nine images in a
                // three-column picker with camera and preview, no crop and compression on. The
                // current selection is passed in, and the result comes back through
                // resultCallback.
                FunctionConfig config = new FunctionConfig();
                config.setImageSpanCount(3);
                config.setType(1);
                config.setSelectMode(1);
                config.setMaxSelectNum(9);
                config.setShowCamera(true);
                config.setEnablePreview(true);// 是否开启预览功能
                config.setEnableCrop(false);
                config.setSelectMedia(localMediaList);
                config.setCompress(true);// 是否压缩
                config.setCompressFlag(2);
                config.setCompressQuality(10);
                config.setCheckedBoxDrawable(R.drawable.selector_choose);
                config.setThemeStyle(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                PictureConfig.init(config);
                PictureConfig.getPictureConfig().openPhoto(getContext(), resultCallback);
            }
        });
        showImgAdapter.setOnItemImgDeletListener(new ShowImgAdapter.OnItemImgDeletListener() {
            @Override
            public void onDeleteImg(int position) {
                //刷新图片列表
                localMediaList.remove(position);
                resultList2.remove(position);
                // The three lists are index-aligned, but imageBeans fills in only as background
                // conversions finish, so it may be shorter; hence the bounds check.
                if (position < imageBeans.size()) {
                    imageBeans.remove(position);
                }
                showImgAdapter.notifyItemRemoved(position);
                // After a removal, the items from position onward shift down by one, and this call
                // rebinds them so their positions match. For example, deleting index 1 of 4
                // rebinds from index 1.
                showImgAdapter.notifyItemRangeChanged(position, localMediaList.size());
            }
        });
        showImgAdapter.setOnImgItemClickListener(new ShowImgAdapter.OnImgItemClickListener() {
            @Override
            public void onImgClick(int position) {
                // 打开已选图片的预览界面
                Intent intent = new Intent();
                // The same selection is sent as both the preview list and the selected list, cast
                // to Serializable for the intent. The preview opens at the clicked position.
                intent.putExtra("previewList", (Serializable) localMediaList);
                intent.putExtra("previewSelectList", (Serializable) localMediaList);
                intent.putExtra("position", position);
                intent.putExtra("bottom_preview", true);
                intent.putExtra("function_config", config);
                intent.putExtra("hide_bottom", true);
                intent.putExtra("save_image", true);
                intent.setClass(getContext(), PicturePreviewActivity.class);
                getContext().startActivity(intent);
            }
        });
    }

    String filenameByImg = "";
    List<ImageBean> imageBeans = new ArrayList<>();
    /**
     * The picker calls this with the full new selection. The grid is refreshed. Each path is then
     * recorded, downsampled toward 300 by 300 and handed to its own ImageAsync for JPEG
     * conversion.
     */
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // A null result is treated as an empty selection, so the loop below adds nothing.
            if (resultList == null) {
                resultList = new ArrayList<>();
            }
            // isFirst is only ever false here, so resultList2 and imageBeans are cleared and
            // rebuilt from each result.
            if (!isFirst) {
                resultList2.clear();
                imageBeans.clear();
            }
            isFirst = false;
            showImgAdapter.update(resultList, 2);
            for (int i = 0; i < resultList.size(); i++) {
                String compressPath = resultList.get(i).getPath();
                resultList2.add(compressPath);
                // Decoding happens here on the UI thread; only the JPEG compression runs in the
                // background task.
                Bitmap bt = createImageThumbnail(compressPath, 300, 300);
                new ImageAsync().execute(bt);
            }
        }
    };

    /**
     * Turns one bitmap into JPEG bytes off the UI thread. Back on the UI thread, it appends an
     * ImageBean to imageBeans for upload.
     */
    class ImageAsync extends AsyncTask<Bitmap, Integer, byte[]> {

        @Override
        protected byte[] doInBackground(Bitmap... bitmaps) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Quality 100 keeps all the detail of the downsampled bitmap; the size reduction comes
            // from the earlier subsampling, not from this step.
            bitmaps[0].compress(Bitmap.CompressFormat.JPEG, 100, bos);
            return bos.toByteArray();
        }

        @Override
        protected void onPostExecute(byte[] integer) {
            super.onPostExecute(integer);
            ImageBean imageBean = new ImageBean();
            imageBean.setStr(integer);
            // The file name is filenameByImg followed by imgType. imgType is only ever
            // incremented, so suffixes keep rising across picks; the first three conversions get
            // 0, 1 and 2.
            imageBean.setFileName(filenameByImg + imgType);
            imgType++;
            imageBeans.add(imageBean);
            if (imgType == localMediaList.size()) {
            }
        }
    }

    /**
     * 按指定宽高对本地图片采样，生成缩略图
     */

    int imgType = 0;
    /**
     * Decodes the file twice: first only its bounds, to read the size, then the pixels with a
     * sample size derived from that size.
     */
    private Bitmap createImageThumbnail(String s, int width, int hight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(s, options);
        int h = options.outHeight;
        int w = options.outWidth;
        // These are integer ratios of the image size to the target size. The smaller ratio is used
        // so neither side falls below the target. Example: a 1200 by 900 image with a 300 by 300
        // target gives 4 and 3, so 3 is chosen. An image smaller than the target gives 0, which
        // the decoder treats like 1, meaning no subsampling.
        int beSampleH = h / hight;
        int beSampleW = w / width;
        if (beSampleH <= beSampleW) {
            options.inSampleSize = beSampleH;
        } else {
            options.inSampleSize = beSampleW;
        }
        // RGB_565 uses two bytes per pixel instead of four and drops alpha, which the JPEG output
        // can't carry anyway.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inJustDecodeBounds = false;
        Bitmap bm = BitmapFactory.decodeFile(s, options);
        return bm;
    }

    ShowImgAdapter showImgAdapter;


    /**
     * A click on the reason row opens the reason popup. Submit shows the progress dialog, then
     * sends right away when no image bytes exist, or sends after uploading them.
     */
    private void initListener() {
        reson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getYouqiPop();
            }
        });
        apply_tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progress.show();
                // The progress dialog shown above is dismissed in the commit callback or when an
                // upload fails.
                if (imageBeans == null || imageBeans.size() == 0) {
                    toCommitApply();
                } else {
                    toLoadImg(imageBeans);
                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        // Views are released and the EventBus registration from onCreateView is dropped, so reason
        // messages no longer reach this fragment once its views are gone.
        super.onDestroyView();
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        UserController.getInstance().isUserReady();
    }


    /**
     * Dims the window to half opacity and shows the reason popup at the bottom of ll. The popup
     * gets the shared reason list, so its check flags match the current choice.
     */
    private void getYouqiPop() {
        darkenBackground(0.5f);
        mHelpYouqiPopWin = new HelpYouqiPopWin(getActivity(), mBaseEnityBeans);
        mHelpYouqiPopWin.showAtLocation(ll, Gravity.BOTTOM, 0, 0);

    }


    /**
     * Window alpha is set from the argument and FLAG_DIM_BEHIND is added. The changed attributes
     * take effect only once they are set back on the window.
     */
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgcolor;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Runs on the main thread for each EventMsg. Only messages tagged apply_return_reson are used:
     * msg2 is the label shown and msg1 is the reason id. Because the subscriber is sticky, the
     * last such message is also replayed on registration.
     */
    @Subscribe(sticky = true,
            threadMode = ThreadMode.MAIN)
    public void getReson(EventMsg eventMsg) {
        if (!TextUtils.isEmpty(eventMsg.getMsg())) {
            if (eventMsg.getMsg().equals("apply_return_reson")) {
                reson_tv.setText(eventMsg.getMsg2());
                resonId = eventMsg.getMsg1();
                for (int i = 0; i < mBaseEnityBeans.size(); i++) {
                    // Only the reason whose id matches gets the check flag, so the popup shows a
                    // single choice. If no id matches, all flags are cleared.
                    if (resonId.equals(mBaseEnityBeans.get(i).getId())) {
                        mBaseEnityBeans.get(i).setIscheck(true);
                    } else {
                        mBaseEnityBeans.get(i).setIscheck(false);
                    }
                }
            }
        }
    }

    /**
     * Number of successful upload responses for the current submit; toLoadImg resets it.
     */
    int imgCommitItemCount = 0;

    /**
     * Starts one upload per image byte array. The counter and path list are cleared first so that
     * a repeated submit starts from zero.
     */
    private void toLoadImg(List<ImageBean> list) {
        imgCommitItemCount = 0;
        mStringList.clear();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Base64.DEFAULT inserts a line break every 76 characters, and the string goes
                // into the request as it is.
                String s = Base64.encodeToString(list.get(i).getStr(), Base64.DEFAULT);
                loadImg(s, list);
            }
        }
    }

    private List<String> mStringList = new ArrayList<>();

    /**
     * Uploads one encoded image. Each success adds the returned server path and bumps the shared
     * counter; when the count reaches the number of images, the commit goes out with all paths. A
     * failed status or a parse error only closes the progress dialog, so the commit is not sent
     * for that submit.
     */
    private void loadImg(String file, final List<ImageBean> imageBeans) {
        UploadImgRequest uploadImgRequest = new UploadImgRequest();
        uploadImgRequest.file = file;
        apiClient.do_upLoadImg(uploadImgRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject json) {
                Gson gson = new Gson();
                try {
                    UploadImgRep req = gson.fromJson(json.toString(), UploadImgRep.class);
                    if (req != null && req.getStatus() == 1) {
                        imgCommitItemCount++;
                        mStringList.add(req.getData().getFilePath());
                        // Example: with three images, the commit starts on the third successful
                        // response, whichever upload that response belongs to.
                        if (imgCommitItemCount == imageBeans.size()) {
                            List<String> filePaths = new ArrayList<>(mStringList);
                            toCommitApply();
                        }
                    } else {
                        progress.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    progress.dismiss();
                }
            }
        });
    }

    /**
     * Builds the refund request from the order ids, note text, visible reason label, mode and
     * uploaded paths, and sends it as JSON.
     */
    private void toCommitApply() {
        CommitApplyAssessReq req = new CommitApplyAssessReq();
        req.setOrder_id(order_id);
        req.setOrder_it(order_it);
        req.setInfo(edit.getText().toString().trim());
        req.setType(reson_tv.getText().toString().trim());
        req.setIs_mode(String.valueOf(Is_mode));
        // mStringList is passed as it is, so it must be complete before this call. The upload path
        // calls here only once the success count matches the image count.
        req.setImgs(mStringList);
        Gson gson = new Gson();
        String mReq = gson.toJson(req);
        apiClient.do_commitadd(mReq, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject json) {
                progress.dismiss();
                Gson gson = new Gson();
                try {
                    BaseBean req = gson.fromJson(json.toString(), BaseBean.class);
                    // On success the result is broadcast as apply_return_success, shown as a
                    // toast, and the hosting activity is closed. Any other status leaves the
                    // screen open with the dialog already dismissed above.
                    if (req.getStatus() == 1) {
                        EventBus.getDefault().post(new EventMsg("apply_return_success"));
                        toast(req.getResult());
                        getActivity().finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Returning false reports the back press as not handled by this fragment.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

}
