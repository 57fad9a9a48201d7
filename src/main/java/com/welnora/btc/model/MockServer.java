/*
 * Builds canned JSON replies for a fixed set of request paths, so screens can run without a live
 * backend. The static ajax method compares the callback's URL with each path in turn. The matching
 * branch fills a fresh JSONObject with a "status" object marked successful, a "data" payload and,
 * for four of the list paths, a "paginated" block. The result goes to the callback, cast to
 * BeeCallback, with the callback's own URL and status. A path that matches no branch still gets a
 * callback carrying an empty object; if a put throws JSONException, no callback is made.
 */
package com.welnora.btc.model;

import com.welnora.btc.protocol.ADDRESS;
import com.welnora.btc.protocol.ARTICLE;
import com.welnora.btc.protocol.CART_LIST_DATA;
import com.welnora.btc.protocol.CATEGORY;
import com.welnora.btc.protocol.COLLECT_LIST;
import com.welnora.btc.protocol.GOODORDER;
import com.welnora.btc.protocol.GOODS;
import com.welnora.btc.protocol.GOODS_GROUPED_LIST;
import com.welnora.btc.protocol.GOODS_LIST;
import com.welnora.btc.protocol.HOME_CATEGORY;
import com.welnora.btc.protocol.INTEGRAL;
import com.welnora.btc.protocol.MESSAGE;
import com.welnora.btc.protocol.PAGINATED;
import com.welnora.btc.protocol.PHOTO;
import com.welnora.btc.protocol.PLAYER;
import com.welnora.btc.protocol.SHOPHELP;
import com.welnora.btc.protocol.SIMPLEGOODS;
import com.welnora.btc.protocol.STATUS;
import com.welnora.btc.protocol.TOTAL;
import com.welnora.external.androidquery.callback.AjaxCallback;
import com.welnora.tframework.model.BeeCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于模拟服务器返回数据
 */
public class MockServer {
    /**
     * Lazily created single instance handed out by getInstance; ajax is static and does not read
     * it.
     */
    private static MockServer instance;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static MockServer getInstance() {
        if (null == instance) {
            instance = new MockServer();
        }
        return instance;
    }

    /**
     * Precondition: cb must really be a BeeCallback, because the reply is delivered through a cast
     * to that type; any other AjaxCallback subclass fails with ClassCastException after the reply
     * has been built. K does not shape the reply: every branch produces a JSONObject.
     */
    public static <K> void ajax(AjaxCallback<K> cb) {
        try {
            // One result object per call; each branch writes only its own keys into it, so the
            // shape delivered depends on which path matched.
            JSONObject obj_data = new JSONObject();

            // Home-page reply: here data is an object holding three arrays (player, promote_goods,
            // categories), unlike the list paths where data is itself an array.
            if ("/index/get".equals(cb.getUrl())) {
                // Every branch opens with this same success status (succeed 1, error_code 0, empty
                // description), which a caller checks before reading data.
                STATUS status = new STATUS();
                status.succeed = 1;
                status.error_code = 0;
                status.error_desc = "";
                obj_data.put("status", status.toJson() );
                JSONObject data = new JSONObject();
                JSONArray players = new JSONArray();
                // Three banner entries, all with identical text, link and picture.
                for (int i=0;i<3;i++){
                    PLAYER player = new PLAYER();
                    player.description = "月光光照大床";
                    player.url = "www.baidu.com";
                    player.photo = new PHOTO();
                    player.photo.url = "http://gi2.md.alicdn.com/bao/uploaded/i2/TB1wQmPHpXXXXX3apXXXXXXXXXX_!!0-item_pic.jpg_430x430q90.jpg";
                    players.put(player.toJson());
                }
                data.put("player", players);

                JSONArray promote_goods = new JSONArray();
                for (int i=0;i<3;i++){
                    SIMPLEGOODS goods = new SIMPLEGOODS();
                    goods.name = "商品" + i;
                    // Multiplication binds before string concatenation, so i=2 yields "200" rather
                    // than "2" followed by "100".
                    goods.shop_price = ""+i*100;
                    goods.img = new PHOTO();
                    goods.img.url = "http://gi2.md.alicdn.com/bao/uploaded/i2/TB1wQmPHpXXXXX3apXXXXXXXXXX_!!0-item_pic.jpg_430x430q90.jpg";
                    promote_goods.put(goods.toJson());
                }
                data.put("promote_goods", promote_goods);
                JSONArray categories = new JSONArray();
                // Eight home categories, each setting both the small and the full image to the
                // same picture.
                for (int i=0;i<8;i++){
                    HOME_CATEGORY homecategory = new HOME_CATEGORY();
                    homecategory.img = new PHOTO();
                    homecategory.name = "类目" + i;
                    homecategory.img.small = "http://gi2.md.alicdn.com/bao/uploaded/i2/TB1wQmPHpXXXXX3apXXXXXXXXXX_!!0-item_pic.jpg_430x430q90.jpg";
                    homecategory.img.url = "http://gi2.md.alicdn.com/bao/uploaded/i2/TB1wQmPHpXXXXX3apXXXXXXXXXX_!!0-item_pic.jpg_430x430q90.jpg";
                    categories.put(homecategory.toJson());
                }
                data.put("categories", categories);
                obj_data.put("data", data);

            }  else if ("/user/collect/list".equals(cb.getUrl())) {
                STATUS status = new STATUS();
                status.succeed = 1;
                status.error_code = 0;
                status.error_desc = "";
                obj_data.put("status", status.toJson() );
                JSONArray players = new JSONArray();
                for (int i=0;i<8;i++) {
                    COLLECT_LIST collect_list = new COLLECT_LIST();
                    collect_list.rec_id = ""+i;
                    collect_list.username = "zhangdaye" + i;
                    collect_list.shopname = "店铺" + i;
                    // Concatenating a double with a string formats it through Double.toString, so
                    // i=0 yields "0.0" followed by the unit suffix.
                    collect_list.yjhl = i*2.3+"mg/平方米";
                    collect_list.mcl = i+"kg";
                    // Price is numeric here rather than text, i*10, giving 0 through 70 across the
                    // eight records.
                    collect_list.price = i*10;
                    collect_list.img = new PHOTO();
                    collect_list.img.small = "http://gi2.md.alicdn.com/bao/uploaded/i2/TB1wQmPHpXXXXX3apXXXXXXXXXX_!!0-item_pic.jpg_430x430q90.jpg";
                    players.put(collect_list.toJson());
                }
                // Pagination values are constants shared by all four paginated branches and do not
                // depend on how many records the loop produced.
                PAGINATED paginated = new PAGINATED();
                paginated.total = 1;	// 总共有多少行数据
                paginated.more = 1;   // 还要不要多加载
                paginated.count = 1;

                obj_data.put("paginated", paginated.toJson());
                obj_data.put("data", players );
            } else  if ("/message/lists".equals(cb.getUrl())) {
                STATUS status = new STATUS();
                status.succeed = 1;
                status.error_code = 0;
                status.error_desc = "";
                obj_data.put("status", status.toJson() );
                JSONArray players = new JSONArray();
                for (int i=0;i<8;i++) {
                    MESSAGE message = new MESSAGE();
                    message.id = i;
                    message.content = "消息标题"+i;
                    message.custom_data = "消息内容"+i;
                    message.time = "2014-07-08 12:0"+i;
                    message.img = new PHOTO();
                    message.img.small = "http://gi2.md.alicdn.com/bao/uploaded/i2/TB1wQmPHpXXXXX3apXXXXXXXXXX_!!0-item_pic.jpg_430x430q90.jpg";
                    players.put(message.toJson());
                }
                PAGINATED paginated = new PAGINATED();
                paginated.total = 1;	// 总共有多少行数据
                paginated.more = 1;   // 还要不要多加载
                paginated.count = 1;

                obj_data.put("paginated", paginated.toJson());

                obj_data.put("data", players );
            } else  if ("/user/integral/list".equals(cb.getUrl())) {
                STATUS status = new STATUS();
                status.succeed = 1;
                status.error_code = 0;
                status.error_desc = "";
                obj_data.put("status", status.toJson() );
                JSONArray integrals = new JSONArray();
                for (int i=0;i<8;i++) {
                    INTEGRAL integral = new INTEGRAL();
                    integral.id = i;
                    integral.content = "消息标题"+i;
                    integral.custom_data = "消息内容"+i;
                    integral.time = "2014-07-08 12:0"+i;
                    integral.img = new PHOTO();
                    integral.img.small = "http://gi2.md.alicdn.com/bao/uploaded/i2/TB1wQmPHpXXXXX3apXXXXXXXXXX_!!0-item_pic.jpg_430x430q90.jpg";
                    integrals.put(integral.toJson());
                }
                PAGINATED paginated = new PAGINATED();
                paginated.total = 1;	// 总共有多少行数据
                paginated.more = 1;   // 还要不要多加载
                paginated.count = 1;

                obj_data.put("paginated", paginated.toJson());

                obj_data.put("data", integrals );
            } else  if ("/item_cate/lists".equals(cb.getUrl())) {
                STATUS status = new STATUS();
                status.succeed = 1;
                status.error_code = 0;
                status.error_desc = "";
                obj_data.put("status", status.toJson() );
                JSONArray data = new JSONArray();
                for (int i=0; i<8; i++) {
                    CATEGORY category = new CATEGORY();
                    category.id = "" + i;
                    category.name = "分类"+ i;
                    ArrayList<CATEGORY> childs = new ArrayList<CATEGORY>();
                    for (int j=0; j<4; j++) {
                        CATEGORY childcategory = new CATEGORY();
                        childcategory.id = ""+j;
                        childcategory.name = i+"子分类" + j;
                        childs.add(childcategory);
                    }

                    data.put(category.toJson());
                }
                obj_data.put("data", data );
            } else  if ("/cart/lists".equals(cb.getUrl())) {
                STATUS status = new STATUS();
                status.succeed = 1;
                status.error_code = 0;
                status.error_desc = "";
                obj_data.put("status", status.toJson() );
                // The cart object is serialized once at the end, so its groups and total must be
                // fully assigned before toJson is called.
                CART_LIST_DATA cartlistdata = new CART_LIST_DATA();
                ArrayList<GOODS_GROUPED_LIST> goods_grouped_lists = new ArrayList<GOODS_GROUPED_LIST>();
                // Groups run from 1 to 6 and group i holds i goods (j from 1 to i), so group 3
                // holds "商品31" to "商品33" and the cart carries 1+2+…+6 = 21 items in all.
                for (int i=1;i<=6;i++) {
                    GOODS_GROUPED_LIST goods_grouped_list = new GOODS_GROUPED_LIST();
                    ArrayList<GOODS_LIST> goods_list = new ArrayList<GOODS_LIST>();
                    for(int j=1;j<=i;j++) {
                        GOODS_LIST goods = new GOODS_LIST();
                        goods.rec_id =""+ j;
                        goods.goods_name = "商品"+i+j;
                        goods.goods_number = j;
                        goods.img = new PHOTO();
                        goods.img.small = "http://gi2.md.alicdn.com/bao/uploaded/i2/TB1wQmPHpXXXXX3apXXXXXXXXXX_!!0-item_pic.jpg_430x430q90.jpg";
                        // Price equals the item's position j and market price is double that, so
                        // item 3 shows price 3, market price 6 and formatted price "￥：3".
                        goods.goods_price = j;
                        goods.formated_goods_price = "￥："+j;
                        goods.market_price = j*2;
                        goods_list.add(goods);
                    }

                    // Each group gets its own TOTAL with fixed figures that are not computed from
                    // the goods in that group.
                    TOTAL total1 = new TOTAL();
                    total1.real_goods_count = 10;
                    total1.saving = "100";
                    total1.goods_price = 12;
                    total1.goods_amount = "11";
                    total1.market_price = "18";
                    total1.save_rate = "1";
                    total1.virtual_goods_count = 1000;
                    // The goods list is attached only after its loop completes, so the group
                    // serializes all of its items.
                    goods_grouped_list.goods_list = goods_list;
                    goods_grouped_list.total = total1;
                    goods_grouped_list.name = "菜园子"+i;
                    goods_grouped_list.rec_id = ""+i;
                    goods_grouped_lists.add(goods_grouped_list);
                }
                // The cart-wide total repeats the per-group constants rather than summing the
                // groups.
                TOTAL total = new TOTAL();
                total.real_goods_count = 10;
                total.saving = "100";
                total.goods_price = 12;
                total.goods_amount = "11";
                total.market_price = "18";
                total.save_rate = "1";
                total.virtual_goods_count = 1000;
                cartlistdata.total = total;
                cartlistdata.goods_grouped_lists = goods_grouped_lists;
                obj_data.put("data", cartlistdata.toJson());
            } else  if ("/user_address/lists".equals(cb.getUrl())) {
                STATUS status = new STATUS();
                status.succeed = 1;
                status.error_code = 0;
                status.error_desc = "";
                obj_data.put("status", status.toJson() );
                JSONArray addressarray = new JSONArray();
                for (int i=0;i<3;i++){
                    ADDRESS address = new ADDRESS();
                    address.province = "浙江省";
                    address.city = "杭州市";
                    address.district = "西湖区";
                    address.address = "详细地址测试数据"+i;
                    address.consignee = "收件人"+i;
                    address.mobile = "12345423"+i;
                    addressarray.put(address.toJson());
                }
                obj_data.put("data", addressarray);
            } else if (ProtocolConst.SHOPHELP.equals(cb.getUrl())) {
                STATUS status = new STATUS();
                status.succeed = 1;
                status.error_code = 0;
                status.error_desc = "";
                obj_data.put("status", status.toJson() );
                JSONArray supply_array = new JSONArray();
                for (int i=0;i<3;i++) {
                    SHOPHELP shophelp = new SHOPHELP();
                    shophelp.name = "支付与配送";
                    for( int j=0; j<3; j++) {
                        ARTICLE article = new ARTICLE();
                        article.short_title = "月光光照大床";
                        article.id = ""+j;
                        article.title = "月光光照大床";
                        // Appends to the section's own article list, so SHOPHELP must create that
                        // list itself for this add to succeed.
                        shophelp.article.add(article);
                    }
                    supply_array.put(shophelp.toJson());
                }
                obj_data.put("data", supply_array);
            } else if (ProtocolConst.GOODSDETAIL.equals(cb.getUrl())) {
                STATUS status = new STATUS();
                status.succeed = 1;
                status.error_code = 0;
                status.error_desc = "";
                obj_data.put("status", status.toJson() );
                JSONObject supply_array = new JSONObject();
                GOODS good = new GOODS();
                for( int j=0; j<5; j++) {
                    PHOTO photo = new PHOTO();
                    photo.url = "http://gi2.md.alicdn.com/bao/uploaded/i2/TB1wQmPHpXXXXX3apXXXXXXXXXX_!!0-item_pic.jpg_430x430q90.jpg";
                    // Relies on GOODS creating its pictures list itself, since this code never
                    // assigns one.
                    good.pictures.add(photo);
                }
                obj_data.put("data", good.toJson());
            } else  if ("/order/lists".equals(cb.getUrl())) {
                STATUS status = new STATUS();
                status.succeed = 1;
                status.error_code = 0;
                status.error_desc = "";
                obj_data.put("status", status.toJson() );
                JSONArray order_array = new JSONArray();
                for (int i=1;i<8;i++){
                    GOODORDER goodsorder = new GOODORDER();
                    goodsorder.order_time = i+"";
                    // Multiplying by 1 leaves the index unchanged, so order 4 has total fee "4".
                    goodsorder.total_fee = i*1+"";
                    goodsorder.order_id = i+"";
                    goodsorder.order_sn = "sn20151112"+i;

                    GOODS_GROUPED_LIST goods_grouped_list = new GOODS_GROUPED_LIST();
                    ArrayList<GOODS_LIST> goods_list = new ArrayList<GOODS_LIST>();
                    // Unlike the cart, j starts at 0 and runs to i inclusive, so order i holds i+1
                    // goods: order 1 has two, order 7 has eight, and 35 items exist across all
                    // orders.
                    for(int j=0;j<=i;j++) {
                        GOODS_LIST goods = new GOODS_LIST();
                        goods.rec_id =""+ j;
                        goods.goods_name = "商品"+i+j;
                        goods.goods_number = j;
                        goods.img = new PHOTO();
                        goods.img.small = "http://gi2.md.alicdn.com/bao/uploaded/i2/TB1wQmPHpXXXXX3apXXXXXXXXXX_!!0-item_pic.jpg_430x430q90.jpg";
                        goods.goods_price = j;
                        goods.formated_goods_price = "￥："+j;
                        goods.market_price = j*2;
                        goods_list.add(goods);
                    }

                    TOTAL total1 = new TOTAL();
                    total1.real_goods_count = 10;
                    total1.saving = "100";
                    total1.goods_price = 12;
                    total1.goods_amount = "11";
                    total1.market_price = "18";
                    total1.save_rate = "1";
                    total1.virtual_goods_count = 1000;
                    goods_grouped_list.goods_list = goods_list;
                    goods_grouped_list.total = total1;
                    goods_grouped_list.name = "菜园子"+i;
                    goods_grouped_list.rec_id = ""+i;
                    // Each order carries exactly one group, attached as a single object rather
                    // than a list.
                    goodsorder.goods_grouped_list = goods_grouped_list;

                    order_array.put(goodsorder.toJson());
                }
                PAGINATED paginated = new PAGINATED();
                paginated.total = 1;	// 总共有多少行数据
                paginated.more = 1;   // 还要不要多加载
                paginated.count = 1;
                obj_data.put("paginated", paginated.toJson());
                obj_data.put("data", order_array );
            }

            ((BeeCallback) cb).callback(cb.getUrl(), obj_data, cb.getStatus());

        } catch (JSONException e ) {
        }
    }
}
