/*
 * Backs a review form in which each row is one purchased item. Each row shows the item's title,
 * spec, price and picture, and lets the user pick one of three ratings, type a comment and attach
 * up to nine photos. Every edit is written straight back into the GetAssessBean for that row, so
 * the caller reads the results from the same list it passed in. Chosen photos are shrunk to
 * thumbnails and JPEG-encoded on background tasks, then gathered as ImageBean entries on the bean.
 * A rating click rebinds the row through notifyItemChanged, which repaints the icons.
 */
package com.welnora.app.adapter.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.itina.apk.R;

import com.welnora.app.adapter.BaseRecycleViewAdapter;
import com.welnora.app.adapter.ShowImgAdapter;
import com.welnora.app.bean.GetAssessBean;
import com.welnora.app.bean.ImageBean;
import com.welnora.tframework.utils.UILUtil;
import com.welnora.tframework.utils.Utils;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.luck.picture.lib.ui.PicturePreviewActivity;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 发表评论
 */

public class OrderSendAssessAdapter extends BaseRecycleViewAdapter {

    /**
     * Rows to show, held by reference; the holders change its beans in place, and getItemCount
     * reads its size, so it must not be null.
     */
    private List<GetAssessBean> goods;
    private LayoutInflater mInflater;
    private Context mContext;

    public OrderSendAssessAdapter(Context context, List<GetAssessBean> goods) {
        super(context);
        this.goods = goods;
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_send_assess));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyHolder) holder).onBind();
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }


    /**
     * Read and reset by the picker callback: while it is false, a new selection replaces the
     * stored path list instead of adding to it.
     */
    boolean isFirst;

    /**
     * One row's views plus its picture state (media list, path list, encoded images); onBind sets
     * every listener and rebuilds the grid each time the row is bound.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        LinearLayout good_assess_ll, bad_assess_ll, zhong_assess_ll;
        ImageView good_assess_img, bad_assess_img, zhong_assess_img;
        TextView good_assess_tv, bad_assess_tv, zhong_assess_tv, assess_tv_info, assess_tv_guige, assess_tv_price;
        ImageView assess_img;
        RecyclerView imgRv;
        EditText etComment;
        int pos;
        /**
         * resultList2 holds the file paths of localMediaList in the same order, so a delete can
         * remove the same index from both.
         */
        List<String> ImageUrl, resultList2 = new ArrayList<>();
        ShowImgAdapter showImgAdapter;

        public MyHolder(View itemView) {
            super(itemView);
            imgRv = (RecyclerView) itemView.findViewById(R.id.sendassess_list_imglist);
            assess_img = (ImageView) itemView.findViewById(R.id.assess_img);
            assess_tv_info = (TextView) itemView.findViewById(R.id.assess_tv_info);
            assess_tv_guige = (TextView) itemView.findViewById(R.id.assess_tv_guige);
            assess_tv_price = (TextView) itemView.findViewById(R.id.assess_tv_price);
            etComment = (EditText) itemView.findViewById(R.id.etComment);

            good_assess_ll = (LinearLayout) itemView.findViewById(R.id.good_assess_ll);
            zhong_assess_ll = (LinearLayout) itemView.findViewById(R.id.zhong_assess_ll);
            bad_assess_ll = (LinearLayout) itemView.findViewById(R.id.bad_assess_ll);

            good_assess_img = (ImageView) itemView.findViewById(R.id.good_assess_img);
            zhong_assess_img = (ImageView) itemView.findViewById(R.id.zhong_assess_img);
            bad_assess_img = (ImageView) itemView.findViewById(R.id.bad_assess_img);

            good_assess_tv = (TextView) itemView.findViewById(R.id.good_assess_tv);
            zhong_assess_tv = (TextView) itemView.findViewById(R.id.zhong_assess_tv);
            bad_assess_tv = (TextView) itemView.findViewById(R.id.bad_assess_tv);

        }

        void onBind() {
            // The position is cached in pos, which every listener below uses to find its bean, so
            // listeners act on the row this holder was last bound to.
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            assess_tv_info.setText(goods.get(pos).getTitle());
            assess_tv_guige.setText(String.format("规格:%s", goods.get(pos).getAttr()));
            // The price arrives as text; a value that does not parse shows as ￥0.00, and a parsed
            // 12.5 shows as ￥12.50.
            assess_tv_price.setText(String.format("￥%.2f", Utils.tryParseDouble(goods.get(pos).getPrice(), 0.0)));
            UILUtil.getInstance().getImage(mContext, assess_img, goods.get(pos).getImg());
            // A null or empty comment is shown as an empty field.
            etComment.setText(TextUtils.isEmpty(goods.get(pos).getAssess()) ? "" : goods.get(pos).getAssess());

            // Branch 1, 2 and 3 mark the good, middle and bad choice: the chosen one gets the red
            // icon and red text, and the other two turn gray. Any other value leaves the icons and
            // colours as they were.
            if (goods.get(pos).getBranch() == 1) {
                good_assess_img.setImageResource(R.mipmap.assess_h_red);
                good_assess_tv.setTextColor(mContext.getResources().getColor(R.color.red_df));
                zhong_assess_img.setImageResource(R.mipmap.assess_z_gray);
                zhong_assess_tv.setTextColor(mContext.getResources().getColor(in.srain.cube.R.color.cube_mints_999999));
                bad_assess_img.setImageResource(R.mipmap.assess_c_gray);
                bad_assess_tv.setTextColor(mContext.getResources().getColor(in.srain.cube.R.color.cube_mints_999999));
            } else if (goods.get(pos).getBranch() == 2) {
                good_assess_img.setImageResource(R.mipmap.assess_h_gray);
                good_assess_tv.setTextColor(mContext.getResources().getColor(in.srain.cube.R.color.cube_mints_999999));
                zhong_assess_img.setImageResource(R.mipmap.assess_z_red);
                zhong_assess_tv.setTextColor(mContext.getResources().getColor(R.color.red_df));
                bad_assess_img.setImageResource(R.mipmap.assess_c_gray);
                bad_assess_tv.setTextColor(mContext.getResources().getColor(in.srain.cube.R.color.cube_mints_999999));
            } else if (goods.get(pos).getBranch() == 3) {
                good_assess_img.setImageResource(R.mipmap.assess_h_gray);
                good_assess_tv.setTextColor(mContext.getResources().getColor(in.srain.cube.R.color.cube_mints_999999));
                zhong_assess_img.setImageResource(R.mipmap.assess_z_gray);
                zhong_assess_tv.setTextColor(mContext.getResources().getColor(in.srain.cube.R.color.cube_mints_999999));
                bad_assess_img.setImageResource(R.mipmap.assess_c_red);
                bad_assess_tv.setTextColor(mContext.getResources().getColor(R.color.red_df));
            }

            // Builds a base file name from the current time in whole seconds followed by six
            // random digits; ImageAsync appends a running index, so three pictures end in 0, 1 and
            // 2.
            String randomStr = "";
            for (int i = 0; i < 6; i++) {
                randomStr = randomStr + String.valueOf((int) (Math.random() * 10));
            }
            filenameByImg = System.currentTimeMillis() / 1000 + randomStr;


            // The field starts unfocusable so binding the row does not pull focus or open the
            // keyboard. The first touch makes it focusable again, and returning false lets normal
            // touch handling place the cursor.
            etComment.setFocusable(false);
            etComment.setFocusableInTouchMode(false);
            etComment.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    etComment.setFocusable(true);
                    etComment.setFocusableInTouchMode(true);
                    return false;
                }
            });

            // Each change copies the whole text into the bean for pos, so the comment survives the
            // row being recycled and is restored by the setText above.
            etComment.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    goods.get(pos).setAssess(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            // A rating click stores the choice and asks the adapter to rebind this row, which runs
            // the branch check above and repaints all three icons.
            good_assess_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goods.get(pos).setBranch(1);
                    notifyItemChanged(pos);
                }
            });
            zhong_assess_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goods.get(pos).setBranch(2);
                    notifyItemChanged(pos);
                }
            });
            bad_assess_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goods.get(pos).setBranch(3);
                    notifyItemChanged(pos);
                }
            });

            /********************************图片九宫格**********************************/

            if (goods.get(pos).getLocalMedia() != null) {
                // When the bean already has media, the holder uses that same list object, so
                // removals from localMediaList also change the bean's list.
                localMediaList = goods.get(pos).getLocalMedia();
            } else {
                localMediaList = new ArrayList<>();
            }
            // Rebuilds the path list from the media so its indices match localMediaList.
            resultList2 = new ArrayList<>();
            for (LocalMedia media : localMediaList) {
                resultList2.add(media.getPath());
            }
            // The grid shows at most nine pictures in three columns. setAdapter is posted to the
            // view's queue, so it runs on a later main-thread pass instead of during this bind.
            showImgAdapter = new ShowImgAdapter(c, localMediaList, true);
            showImgAdapter.setType(0);
            showImgAdapter.setMaxImageNumber(9);
            imgRv.setLayoutManager(new GridLayoutManager(c, 3));
            imgRv.post(new Runnable() {
                @Override
                public void run() {
                    imgRv.setAdapter(showImgAdapter);
                }
            });
            // Tapping the add cell opens the picker preset with the current selection, so already
            // chosen pictures come back checked. Up to nine may be picked, the camera is offered,
            // cropping is off and compression is on. The outcome arrives in resultCallback.
            showImgAdapter.setOnItemAddClickListener(new ShowImgAdapter.OnItemAddClickListener() {
                @Override
                public void onItemAddClick(int position) {
                    FunctionConfig config1 = new FunctionConfig();
                    config1.setImageSpanCount(3);
                    config1.setType(1);
                    config1.setSelectMode(1);
                    config1.setMaxSelectNum(9);
                    config1.setShowCamera(true);
                    config1.setEnablePreview(true);
                    config1.setEnableCrop(false);
                    config1.setSelectMedia(localMediaList);
                    config1.setCompress(true);
                    config1.setCompressFlag(2);
                    config1.setCompressQuality(10);
                    config1.setCheckedBoxDrawable(R.drawable.selector_choose);
                    config1.setThemeStyle(ContextCompat.getColor(c, R.color.colorPrimary));
                    PictureConfig.init(config1);
                    PictureConfig.getPictureConfig().openPhoto(c, resultCallback);
                }
            });
            // Removes the same index from both parallel lists before writing them back. It then
            // tells the grid to drop that cell and rebind the cells after it, so their positions
            // shift down by one.
            showImgAdapter.setOnItemImgDeletListener(new ShowImgAdapter.OnItemImgDeletListener() {
                @Override
                public void onDeleteImg(int position) {
                    localMediaList.remove(position);
                    resultList2.remove(position);
                    goods.get(pos).setImgList(resultList2);
                    goods.get(pos).setLocalMedia(localMediaList);
                    showImgAdapter.notifyItemRemoved(position);
                    showImgAdapter.notifyItemRangeChanged(position, localMediaList.size());
                }
            });
            // Opens a full-screen preview of the current pictures at the tapped index, passing the
            // same list as both the shown and the selected set.
            showImgAdapter.setOnImgItemClickListener(new ShowImgAdapter.OnImgItemClickListener() {
                @Override
                public void onImgClick(int position) {
                    Intent intent = new Intent();
                    intent.putExtra("previewList", (Serializable) localMediaList);
                    intent.putExtra("previewSelectList", (Serializable) localMediaList);
                    intent.putExtra("position", position);
                    intent.putExtra("bottom_preview", true);
                    intent.putExtra("function_config", config);
                    intent.putExtra("hide_bottom", true); // 是否隐藏底部操作栏
                    intent.putExtra("save_image", true); // 是否支持保存图片
                    intent.setClass(c, PicturePreviewActivity.class);
                    c.startActivity(intent);
                }
            });
        }


        /**
         * config is passed to the preview screen. imgType counts encode tasks that have finished,
         * filenameByImg is the base name made in onBind, and imageBeans collects the encoded
         * pictures for the current selection.
         */
        FunctionConfig config = new FunctionConfig();
        int imgType = 0;
        String filenameByImg = "";
        List<ImageBean> imageBeans = new ArrayList<>();
        /**
         * 自己异步处理bitmap
         * */
        class ImageAsync extends AsyncTask<Bitmap, Integer, byte[]> {

            @Override
            protected byte[] doInBackground(Bitmap... params) {
                // Runs off the main thread: the thumbnail is written as JPEG at full quality into
                // memory, and the bytes go to onPostExecute.
                ByteArrayOutputStream bao = new ByteArrayOutputStream();
                params[0].compress(Bitmap.CompressFormat.JPEG, 100, bao);
                byte[] buffer = bao.toByteArray();
                return buffer;
            }

            @Override
            protected void onPostExecute(byte[] bytes) {
                super.onPostExecute(bytes);
                // Back on the main thread, each result becomes an ImageBean named base name plus
                // the current count. Names therefore follow the order the tasks finish, not the
                // order the pictures were picked.
                ImageBean imageBean = new ImageBean();
                imageBean.setStr(bytes);
                imageBean.setFileName(filenameByImg + imgType);
                imgType++;
                imageBeans.add(imageBean);
                // The list is handed to the bean only when the finished count reaches the size of
                // localMediaList; with two pictures, this happens after the second task finishes.
                if (imgType == localMediaList.size()) {
                    goods.get(pos).setImageBeans(imageBeans);
                }
            }
        }


        /**
         * Media shown in this row's grid; onBind replaces it with the bean's own list or a new
         * empty one.
         */
        List<LocalMedia> localMediaList = new ArrayList<>();
        /**
         * 选择图片被点击回调
         */
        private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
            @Override
            public void onSelectSuccess(List<LocalMedia> resultList) { // 结果回调
                // A null result counts as an empty selection.
                if (resultList == null) {
                    resultList = new ArrayList<>();
                }
                if (!isFirst) {
                    resultList2.clear();
                }
                isFirst = false;
                showImgAdapter.update(resultList, 2);
                // Each new selection restarts the counter and the ImageBean list, so beans from an
                // earlier pick are dropped.
                imgType = 0;
                imageBeans = new ArrayList<>();
                for (int in = 0; in < resultList.size(); in++) {
                    String path = resultList.get(in).getPath();
                    resultList2.add(path);
                    // Each path is decoded to a thumbnail of about 300 by 300 on the calling
                    // thread, then JPEG-encoded by its own ImageAsync. The tasks finish later, so
                    // the bean gets its ImageBeans only after this loop has returned.
                    Bitmap bitmap = createImageThumbnail(path, 300, 300);
                    ImageAsync imageAsync = new ImageAsync();
                    imageAsync.execute(bitmap);
                }
                // Paths and media are stored on the bean at once; the encoded images follow from
                // onPostExecute.
                goods.get(pos).setImgList(resultList2);
                goods.get(pos).setLocalMedia(localMediaList);
            }
        };

        /**
         * Decodes a scaled-down copy of an image in two passes: the first reads only its size, and
         * the second decodes with a sample size taken from the image-to-target ratio. The smaller
         * of the two integer ratios is used, so a 1200 by 900 image with a 300 by 300 target gives
         * ratios 4 and 3 and samples by 3. Images smaller than the target give 0, which the
         * decoder treats as 1. RGB_565 uses two bytes per pixel instead of four.
         */
        private Bitmap createImageThumbnail(String filePath, int targetWidth,
                                            int targetHeight) {
            // 首先创建一个BitmapFactory.Options对象
            BitmapFactory.Options options = new BitmapFactory.Options();
            // 设置inJustDecodeBounds为true，这样获得的bitmap为空，但是Bitmap宽高等属性赋值了。
            options.inJustDecodeBounds = true;
            Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
            int bitmapWidth = options.outWidth;
            int bitmapHeight = options.outHeight;

            // 生成缩略图时的缩放值
            int scaleX = bitmapWidth / targetWidth;
            int scaleY = bitmapHeight / targetHeight;
            options.inSampleSize = scaleY <= scaleX ? scaleY : scaleX;

            options.inPreferredConfig = Bitmap.Config.RGB_565;

            // 缩放值设置好后，这个时候要将inJustDecodeBounds设置成false，否则获取缩略图失败。
            options.inJustDecodeBounds = false;

            // 创建缩略图
            bitmap = BitmapFactory.decodeFile(filePath, options);
            return bitmap;
        }
    }
}
