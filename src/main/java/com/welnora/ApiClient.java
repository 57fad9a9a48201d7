/*
 * Sends form-encoded POST requests from an Android activity to a JSON API and hands each parsed
 * reply back to caller-supplied listeners. Every public do-method turns its request into text and
 * calls httpPost. httpPost builds a RequestCallback from the endpoint path, the base URL and token
 * that OnApiClientListener supplies, and the two listeners, then starts one RequestTask.
 * RequestTask calls beforeAjaxPost, performs the HTTP exchange on a worker thread and parses the
 * body with toJSONObject. It then calls afterAjaxPost, followed by exactly one of the two
 * listeners. The only state shared across calls is the listener, the activity and the showProgress
 * flag, which hideProgress clears for all later calls on the same client.
 */
package com.welnora;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.welnora.request.ApplyReturnResonRequest;
import com.welnora.request.ArticleGetRequest;
import com.welnora.request.CartAddRequest;
import com.welnora.request.CartDeleteRequest;
import com.welnora.request.CartListsRequest;
import com.welnora.request.CartUpdateRequest;
import com.welnora.request.CateListRequest;
import com.welnora.request.CityListsRequest;
import com.welnora.request.CommentListRequest;
import com.welnora.request.FeedbackAddRequest;
import com.welnora.request.IndexGetRequest;
import com.welnora.request.InvoiceGetRequest;
import com.welnora.request.InvoiceListsRequest;
import com.welnora.request.ItemFilterRequest;
import com.welnora.request.ItemFollowRequest;
import com.welnora.request.ItemGetRequest;
import com.welnora.request.ItemLikeRequest;
import com.welnora.request.ItemListsRequest;
import com.welnora.request.ItemUnlikeRequest;
import com.welnora.request.Item_cateListsRequest;
import com.welnora.request.Item_commentAddRequest;
import com.welnora.request.Item_commentDeleteRequest;
import com.welnora.request.Item_commentLikeRequest;
import com.welnora.request.Item_commentListsRequest;
import com.welnora.request.LimitedTimeListRequest;
import com.welnora.request.MessageListsRequest;
import com.welnora.request.MessageSystem_message_listRequest;
import com.welnora.request.NewCateListRequest;
import com.welnora.request.NewPersonListRequest;
import com.welnora.request.NewsInfoRequest;
import com.welnora.request.NewsListsRequest;
import com.welnora.request.News_commentAddRequest;
import com.welnora.request.News_favsAddRequest;
import com.welnora.request.News_favsDeleteRequest;
import com.welnora.request.News_topicDetailRequest;
import com.welnora.request.News_topicGet_news_listRequest;
import com.welnora.request.News_topicListsRequest;
import com.welnora.request.OrderAddPayRequest;
import com.welnora.request.OrderAddRequest;
import com.welnora.request.OrderDeleteRequest;
import com.welnora.request.OrderGetRequest;
import com.welnora.request.OrderGet_order_feeRequest;
import com.welnora.request.OrderListsRequest;
import com.welnora.request.OrderOrderCloseRequest;
import com.welnora.request.OrderOrderConfirmRequest;
import com.welnora.request.OrderPayRequest;
import com.welnora.request.OrderTrackRequest;
import com.welnora.request.Order_itemListsRequest;
import com.welnora.request.Order_refundAddRequest;
import com.welnora.request.Order_refundListsRequest;
import com.welnora.request.Order_teleAddRequest;
import com.welnora.request.PingAddRequest;
import com.welnora.request.PublicGet_activity_listRequest;
import com.welnora.request.PublicSettingsRequest;
import com.welnora.request.QuanAddRequest;
import com.welnora.request.QuanDeleteRequest;
import com.welnora.request.QuanExchange_quanRequest;
import com.welnora.request.QuanGetRequest;
import com.welnora.request.QuanListsRequest;
import com.welnora.request.RankTopListRequest;
import com.welnora.request.Score_logListsRequest;
import com.welnora.request.SmsSend_verify_codeRequest;
import com.welnora.request.TopicListRequest;
import com.welnora.request.TopicListsRequest;
import com.welnora.request.UploadImgRequest;
import com.welnora.request.UserAvatarRequest;
import com.welnora.request.UserExistRequest;
import com.welnora.request.UserForgentNewRequest;
import com.welnora.request.UserGetRequest;
import com.welnora.request.UserLoginPSDRequest;
import com.welnora.request.UserLoginRequest;
import com.welnora.request.UserOther_setRequest;
import com.welnora.request.UserRegisterNewRequest;
import com.welnora.request.UserRegisterRequest;
import com.welnora.request.UserResetPasswordRequest;
import com.welnora.request.UserUpdateRequest;
import com.welnora.request.User_addressAddRequest;
import com.welnora.request.User_addressDeleteRequest;
import com.welnora.request.User_addressGetRequest;
import com.welnora.request.User_addressListsRequest;
import com.welnora.request.User_addressUpdateRequest;
import com.welnora.request.User_bindCallbackRequest;
import com.welnora.request.User_favsAddRequest;
import com.welnora.request.User_favsDeleteRequest;
import com.welnora.request.User_favsListsRequest;
import com.welnora.request.User_likeAddRequest;
import com.welnora.request.User_likeDeleteRequest;
import com.welnora.request.ZoneListsRequest;
import com.welnora.request.ZoneValidateRequest;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.json.JSONObject;

/**
 * Wraps the server's POST endpoints. Each endpoint has a path constant and a method pair: the
 * two-argument form passes a null fail listener, so httpPost hands failures to the success listener.
 * All calls are asynchronous and report back on the main thread.
 */
public class ApiClient {
	/**
	 * Path for the city list. Like every path constant here, it is appended unchanged to
	 * getApiUrl(), so its leading slash is what separates it from the base URL.
	 */
	public static final String CityLists = "/city/lists";
	/**
	 * Used only in doInBackground, where the activity supplies the package name sent as the bundle
	 * form field. RequestTask is an inner class, so it keeps this activity reachable until the
	 * request finishes.
	 */
	private Activity context;
	/**
	 * Supplies the base URL and token each time httpPost runs, and receives the before and after
	 * hooks for every request. The constructor does not check it, so a null here fails at the
	 * first httpPost call.
	 */
	private OnApiClientListener apiClientListener;

	//首页
	public static final String hotGet="/hot/get";
    // 新人专享
	public static final String newPersonGet="/activity/get";
	//最新
	public static final String topic_cate="/topic_cate/get";
	//秒杀
	public static final String Seckill="/Seckill/index";
	//排行榜数据
	public static final String getRanking="/activity/getRanking";
	/**
	 * Separate from Seckill: dogetSeckill posts to /Seckill/lists and SeckillGet posts to
	 * /Seckill/index. Both paths keep the capital S exactly as written.
	 */
	public static final String getSeckill="/Seckill/lists";
	//品牌馆
	public static final String getitem_brand="/item_brand/get";

	//热点--
	public static final String getNavRanking="/activity/getNavRanking";

	

	/**
	 * Copied into each RequestCallback when httpPost runs, so changing it later does not affect
	 * requests already started. It starts true, and no method in this class sets it back to true.
	 */
	protected boolean showProgress = true;//是否显示等待动画

	/**
	 * Neither argument is checked. A null activity fails only inside doInBackground, where the
	 * exception is caught and the request ends with a null reply.
	 */
	public ApiClient(Activity context, OnApiClientListener apiClientListener) {
		this.context = context;
		this.apiClientListener = apiClientListener;
	}

	/**
	 * Returns this so it can be chained before a call, as in new ApiClient(a,
	 * l).hideProgress().doCartLists(r, s). The flag stays off for every later call on that
	 * instance, not just the next one.
	 */
	public ApiClient hideProgress() {//隐藏等待动画
		showProgress = false;
		return this;
	}

	/**
	 * Runs on the caller's thread and does no network I/O: it resolves the URL and token, parses
	 * the request text, fills in missing listeners, then starts a task. The URL is plain
	 * concatenation, so a base of X and the path /cart/add give X/cart/add, and a base ending in a
	 * slash gives a double slash.
	 */
	private void httpPost(String url, String requestData, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {//执行提交请求
		RequestCallback requestCallback = new RequestCallback();
		// getApiUrl and getToken are read now, not when the task runs, so a token that changes
		// after this call does not reach the request already queued.
		requestCallback.url = this.apiClientListener.getApiUrl() + url;
		requestCallback.token = this.apiClientListener.getToken();
		// Request text that is not a JSON object becomes an empty object here, so such input is
		// sent as data={} instead of failing.
		requestCallback.requestData = toJSONObject(requestData);
		// A null success listener becomes a no-op, so onPostExecute can call it without a null
		// check. If the fail listener is also null, a failed request then reports to no caller
		// code at all.
		if (onSuccessListener == null) {
			requestCallback.onSuccessListener = new OnSuccessListener() {
				@Override
				public void callback(JSONObject result) {

				}
			};
		} else {
			requestCallback.onSuccessListener = onSuccessListener;
		}
		// A missing fail listener is replaced too, so this field is never null on a queued
		// request. The replacement hands a failure to the success listener as null.
		if (onFailListener == null) {
			requestCallback.onFailListener = new OnFailListener() {
				@Override
				public void callback(JSONObject result) {
					// Reads the field when the failure happens rather than capturing the argument,
					// so it reaches the no-op listener built above when no success listener was
					// given either.
					requestCallback.onSuccessListener.callback(result);
				}
			};
		} else {
			requestCallback.onFailListener = onFailListener;
		}
		requestCallback.showProgress = showProgress;
		// AsyncTask.execute must be called from the main thread, and it runs onPreExecute
		// synchronously, so beforeAjaxPost fires before httpPost returns. With AsyncTask's default
		// executor on current Android versions, tasks run one at a time in start order.
		new RequestTask().setCallback(requestCallback).execute();
	}

	/**
	 * Never throws and never returns null: text that parses as a JSON object comes back as one,
	 * and anything else yields a new empty object. For example, {"id":3} gives an object with id
	 * 3, while [1,2] or ok give {}. The same rule applies to outgoing request text and incoming
	 * reply bodies, so an empty object can mean either bad input or an unparsable reply.
	 */
	private JSONObject toJSONObject(String jsonString) {//转JSONOBject
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(jsonString);
		} catch (Exception ex) {
			jsonObject = new JSONObject();
		}
		return jsonObject;
	}



	/**
	 * Article fetch. The pair below sends the text from ArticleGetRequest.toString(), which
	 * httpPost parses back into JSON before the request is sent.
	 */
	public static final String ArticleGet = "/article/get";

	public void doArticleGet(ArticleGetRequest request, OnSuccessListener onSuccessListener) {
		doArticleGet(request, onSuccessListener, null);
	}

	public void doArticleGet(ArticleGetRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		// A null request throws NullPointerException here, on the caller's thread, before any task
		// starts. The same holds for every pair in this class that calls toString() on its
		// request.
		httpPost(ArticleGet, request.toString(), onSuccessListener, onFailListener);
	}

	//新人专享
	public void newPersonGet(NewPersonListRequest request, OnSuccessListener onSuccessListener) {
		// Delegates to newPersonGets, the three-argument form, which has an extra s. Most pairs in
		// this group follow that suffix pattern, so their overloads do not share a name.
		newPersonGets(request, onSuccessListener, null);
	}

	public void newPersonGets(NewPersonListRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		// Posts NewPersonListRequest to /activity/get. dogetRankings below takes the same request
		// type but posts it to /activity/getRanking, so only the chosen method decides the
		// endpoint.
		httpPost(newPersonGet, request.toString(), onSuccessListener, onFailListener);
	}

	//最新topic
	public void newtopic_cate(TopicListRequest request, OnSuccessListener onSuccessListener) {
		// Delegates to newtopic_cates, which posts to /topic_cate/get.
		newtopic_cates(request, onSuccessListener, null);
	}

	public void newtopic_cates(TopicListRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		// Takes TopicListRequest. That is a different type from TopicListsRequest, which
		// doTopicLists sends to /topic/lists.
		httpPost(topic_cate, request.toString(), onSuccessListener, onFailListener);
	}

	//秒杀topic

	public void SeckillGet(LimitedTimeListRequest request, OnSuccessListener onSuccessListener) {
		// Delegates to SeckillGets, which sends LimitedTimeListRequest to /Seckill/index.
		SeckillGets(request, onSuccessListener, null);
	}

	public void SeckillGets(LimitedTimeListRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(Seckill, request.toString(), onSuccessListener, onFailListener);
	}

	//新人专享排行榜
	public void dogetRanking(NewPersonListRequest request, OnSuccessListener onSuccessListener) {
		// Delegates to dogetRankings. This endpoint uses the same request type as newPersonGet.
		dogetRankings(request, onSuccessListener, null);
	}

	public void dogetRankings(NewPersonListRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(getRanking, request.toString(), onSuccessListener, onFailListener);
	}
	//秒杀列表
	public void dogetSeckill(NewCateListRequest request, OnSuccessListener onSuccessListener) {
		// Delegates to dogetSeckills, which sends a NewCateListRequest to /Seckill/lists.
		dogetSeckills(request, onSuccessListener, null);
	}

	public void dogetSeckills(NewCateListRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(getSeckill, request.toString(), onSuccessListener, onFailListener);
	}
	//品牌馆
	public void dogetitem_brand(String  request, OnSuccessListener onSuccessListener) {
		// Takes raw JSON text instead of a request object. The string goes to httpPost unchanged
		// and is parsed there, so text that is not a JSON object is sent as {}.
		dogetitem_brands(request, onSuccessListener, null);
	}

	public void dogetitem_brands(String  request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		// The text is parsed only in httpPost, so malformed JSON built by the caller shows up only
		// as an empty data field in the request, not as an exception here.
		httpPost(getitem_brand, request, onSuccessListener, onFailListener);
	}
	//热点排行榜
	public void dogetRankNaving(RankTopListRequest request, OnSuccessListener onSuccessListener) {
		// Delegates to dogetRankNavings, which sends RankTopListRequest to
		// /activity/getNavRanking.
		dogetRankNavings(request, onSuccessListener, null);
	}

	public void dogetRankNavings(RankTopListRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(getNavRanking, request.toString(), onSuccessListener, onFailListener);
	}


	//首页
	public static final String IndexGet = "/index/get";

	public void doIndexGet(IndexGetRequest request, OnSuccessListener onSuccessListener) {
		// Same-name overload: unlike the suffixed pairs above, this endpoint keeps the name
		// doIndexGet for both arities.
		doIndexGet(request, onSuccessListener, null);
	}

	public void doIndexGet(IndexGetRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(IndexGet, request.toString(), onSuccessListener, onFailListener);
	}
	//首页hot
	public void dohotGet(String  request, OnSuccessListener onSuccessListener) {
		// Takes raw text like dogetitem_brand. It delegates to dohotGets, which posts to /hot/get.
		dohotGets(request, onSuccessListener, null);
	}

	public void dohotGets(String  request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		// toString() on a String returns the same string, so this behaves like dogetitem_brands,
		// except that a null request throws NullPointerException here instead of reaching
		// httpPost.
		httpPost(hotGet, request.toString(), onSuccessListener, onFailListener);
	}





	/**
	 * The cart paths for add, delete, lists and update each have their own request type. The
	 * client keeps no cart state, so every call is an independent request, and the caller must
	 * refresh its view from the replies.
	 */
	public static final String CartAdd = "/cart/add";

	public void doCartAdd(CartAddRequest request, OnSuccessListener onSuccessListener) {
		doCartAdd(request, onSuccessListener, null);
	}

	public void doCartAdd(CartAddRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(CartAdd, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String CartDelete = "/cart/delete";

	public void doCartDelete(CartDeleteRequest request, OnSuccessListener onSuccessListener) {
		doCartDelete(request, onSuccessListener, null);
	}

	public void doCartDelete(CartDeleteRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		// A failed delete still reaches onSuccessListener with null unless a fail listener is
		// passed, so callers that must know whether the item was removed should pass one or check
		// for null.
		httpPost(CartDelete, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String CartLists = "/cart/lists";

	public void doCartLists(CartListsRequest request, OnSuccessListener onSuccessListener) {
		doCartLists(request, onSuccessListener, null);
	}

	public void doCartLists(CartListsRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		// The reply comes back as a whole JSONObject; this class does not read any field of it, so
		// the layout of the list is up to the caller.
		httpPost(CartLists, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String CartUpdate = "/cart/update";

	public void doCartUpdate(CartUpdateRequest request, OnSuccessListener onSuccessListener) {
		doCartUpdate(request, onSuccessListener, null);
	}

	public void doCartUpdate(CartUpdateRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(CartUpdate, request.toString(), onSuccessListener, onFailListener);
	}


	/**
	 * Uses CityLists, which is declared at the top of the class; static final String constants can
	 * be referenced before their textual position.
	 */
	public void doCityLists(CityListsRequest request, OnSuccessListener onSuccessListener) {
		doCityLists(request, onSuccessListener, null);
	}

	public void doCityLists(CityListsRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(CityLists, request.toString(), onSuccessListener, onFailListener);
	}


	/**
	 * Feedback submission. Like every other call, the request text travels inside the data form
	 * field, not as separate form fields.
	 */
	public static final String FeedbackAdd = "/feedback/add";

	public void doFeedbackAdd(FeedbackAddRequest request, OnSuccessListener onSuccessListener) {
		doFeedbackAdd(request, onSuccessListener, null);
	}

	public void doFeedbackAdd(FeedbackAddRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(FeedbackAdd, request.toString(), onSuccessListener, onFailListener);
	}

	public static final String InvoiceGet = "/invoice/get";

	/**
	 * Invoice fetch. The request is parsed in httpPost, so whatever InvoiceGetRequest.toString()
	 * produces must be a JSON object to reach the server intact.
	 */
	public void doInvoiceGet(InvoiceGetRequest request,
			OnSuccessListener onSuccessListener) {
		doInvoiceGet(request, onSuccessListener, null);
	}

	public void doInvoiceGet(InvoiceGetRequest request,
			OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(InvoiceGet, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String InvoiceLists = "/invoice/lists";

	/**
	 * Invoice list, posted to /invoice/lists.
	 */
	public void doInvoiceLists(InvoiceListsRequest request, OnSuccessListener onSuccessListener) {
		doInvoiceLists(request, onSuccessListener, null);
	}

	public void doInvoiceLists(InvoiceListsRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(InvoiceLists, request.toString(), onSuccessListener, onFailListener);
	}


	/**
	 * Item filter, posted to /item/filter. The reply is parsed whatever HTTP status the server
	 * returned.
	 */
	public static final String ItemFilter = "/item/filter";

	public void doItemFilter(ItemFilterRequest request, OnSuccessListener onSuccessListener) {
		doItemFilter(request, onSuccessListener, null);
	}

	public void doItemFilter(ItemFilterRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(ItemFilter, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String ItemFollow = "/item/follow";

	/**
	 * Posts to /item/follow. The client keeps no follow state, so repeated calls send repeated
	 * requests.
	 */
	public void doItemFollow(ItemFollowRequest request, OnSuccessListener onSuccessListener) {
		doItemFollow(request, onSuccessListener, null);
	}

	public void doItemFollow(ItemFollowRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(ItemFollow, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String ItemGet = "/item/get";

	/**
	 * Item detail, posted to /item/get.
	 */
	public void doItemGet(ItemGetRequest request, OnSuccessListener onSuccessListener) {
		doItemGet(request, onSuccessListener, null);
	}

	public void doItemGet(ItemGetRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(ItemGet, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String ItemLike = "/item/like";

	/**
	 * Like and unlike use separate paths and request types. The client keeps no like state, so
	 * calling both simply queues two independent requests.
	 */
	public void doItemLike(ItemLikeRequest request, OnSuccessListener onSuccessListener) {
		doItemLike(request, onSuccessListener, null);
	}

	public void doItemLike(ItemLikeRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(ItemLike, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String ItemLists = "/item/lists";

	/**
	 * Item list, posted to /item/lists.
	 */
	public void doItemLists(ItemListsRequest request, OnSuccessListener onSuccessListener) {
		doItemLists(request, onSuccessListener, null);
	}

	public void doItemLists(ItemListsRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(ItemLists, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String ItemUnlike = "/item/unlike";

	public void doItemUnlike(ItemUnlikeRequest request, OnSuccessListener onSuccessListener) {
		doItemUnlike(request, onSuccessListener, null);
	}

	public void doItemUnlike(ItemUnlikeRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(ItemUnlike, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String Item_cateLists = "/item_cate/lists";

	/**
	 * Item categories, posted to /item_cate/lists. This endpoint is separate from the category
	 * page call do_categoryLists, which posts to /category/index.
	 */
	public void doItem_cateLists(Item_cateListsRequest request, OnSuccessListener onSuccessListener) {
		doItem_cateLists(request, onSuccessListener, null);
	}

	public void doItem_cateLists(Item_cateListsRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(Item_cateLists, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String Item_commentAdd = "/item_comment/add";

	/**
	 * Item comment add, posted to /item_comment/add. This is separate from the review endpoints
	 * under /item_evaluate further down.
	 */
	public void doItem_commentAdd(Item_commentAddRequest request, OnSuccessListener onSuccessListener) {
		doItem_commentAdd(request, onSuccessListener, null);
	}

	public void doItem_commentAdd(Item_commentAddRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(Item_commentAdd, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String Item_commentDelete = "/item_comment/delete";

	/**
	 * Item comment delete, posted to /item_comment/delete.
	 */
	public void doItem_commentDelete(Item_commentDeleteRequest request,
			OnSuccessListener onSuccessListener) {
		doItem_commentDelete(request, onSuccessListener, null);
	}

	public void doItem_commentDelete(Item_commentDeleteRequest request,
			OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(Item_commentDelete, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String Item_commentLike = "/item_comment/like";

	/**
	 * Item comment like, posted to /item_comment/like.
	 */
	public void doItem_commentLike(Item_commentLikeRequest request,
			OnSuccessListener onSuccessListener) {
		doItem_commentLike(request, onSuccessListener, null);
	}

	public void doItem_commentLike(Item_commentLikeRequest request,
			OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(Item_commentLike, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String Item_commentLists = "/item_comment/lists";

	/**
	 * Lists item comments from /item_comment/lists. do_ComemntLists reads reviews from
	 * /item_evaluate/lists instead.
	 */
	public void doItem_commentLists(Item_commentListsRequest request, OnSuccessListener onSuccessListener) {
		doItem_commentLists(request, onSuccessListener, null);
	}

	public void doItem_commentLists(Item_commentListsRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(Item_commentLists, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String MessageLists = "/message/lists";

	/**
	 * Message list, posted to /message/lists. The system messages below use their own path,
	 * /message/system_message_list.
	 */
	public void doMessageLists(MessageListsRequest request, OnSuccessListener onSuccessListener) {
		doMessageLists(request, onSuccessListener, null);
	}

	public void doMessageLists(MessageListsRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(MessageLists, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String MessageSystem_message_list = "/message/system_message_list";

	/**
	 * System message list, posted to /message/system_message_list.
	 */
	public void doMessageSystem_message_list(
			MessageSystem_message_listRequest request,
			OnSuccessListener onSuccessListener) {
		doMessageSystem_message_list(request, onSuccessListener, null);
	}

	public void doMessageSystem_message_list(
			MessageSystem_message_listRequest request,
			OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(MessageSystem_message_list, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String NewsInfo = "/news/info";

	/**
	 * News detail, posted to /news/info.
	 */
	public void doNewsInfo(NewsInfoRequest request, OnSuccessListener onSuccessListener) {
		doNewsInfo(request, onSuccessListener, null);
	}

	public void doNewsInfo(NewsInfoRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(NewsInfo, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String NewsLists = "/news/lists";

	/**
	 * News list, posted to /news/lists.
	 */
	public void doNewsLists(NewsListsRequest request, OnSuccessListener onSuccessListener) {
		doNewsLists(request, onSuccessListener, null);
	}

	public void doNewsLists(NewsListsRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(NewsLists, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String News_commentAdd = "/news_comment/add";

	/**
	 * News comment add, posted to /news_comment/add.
	 */
	public void doNews_commentAdd(News_commentAddRequest request,
			OnSuccessListener onSuccessListener) {
		doNews_commentAdd(request, onSuccessListener, null);
	}

	public void doNews_commentAdd(News_commentAddRequest request,
			OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(News_commentAdd, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String News_favsAdd = "/news_favs/add";

	/**
	 * News favourites use their own add and delete paths under /news_favs, separate from the
	 * general user favourites under /user_favs.
	 */
	public void doNews_favsAdd(News_favsAddRequest request, OnSuccessListener onSuccessListener) {
		doNews_favsAdd(request, onSuccessListener, null);
	}

	public void doNews_favsAdd(News_favsAddRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(News_favsAdd, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String News_favsDelete = "/news_favs/delete";

	public void doNews_favsDelete(News_favsDeleteRequest request,
			OnSuccessListener onSuccessListener) {
		// Removes a news favourite through /news_favs/delete.
		doNews_favsDelete(request, onSuccessListener, null);
	}

	public void doNews_favsDelete(News_favsDeleteRequest request,
			OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(News_favsDelete, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String News_topicDetail = "/news_topic/detail";

	/**
	 * News topic detail, posted to /news_topic/detail.
	 */
	public void doNews_topicDetail(News_topicDetailRequest request,
			OnSuccessListener onSuccessListener) {
		doNews_topicDetail(request, onSuccessListener, null);
	}

	public void doNews_topicDetail(News_topicDetailRequest request,
			OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(News_topicDetail, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String News_topicGet_news_list = "/news_topic/get_news_list";

	/**
	 * News list for one topic, posted to /news_topic/get_news_list.
	 */
	public void doNews_topicGet_news_list(News_topicGet_news_listRequest request,
			OnSuccessListener onSuccessListener) {
		doNews_topicGet_news_list(request, onSuccessListener, null);
	}

	public void doNews_topicGet_news_list(News_topicGet_news_listRequest request,
			OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(News_topicGet_news_list, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String News_topicLists = "/news_topic/lists";

	/**
	 * News topic list, posted to /news_topic/lists.
	 */
	public void doNews_topicLists(News_topicListsRequest request,
			OnSuccessListener onSuccessListener) {
		doNews_topicLists(request, onSuccessListener, null);
	}

	public void doNews_topicLists(News_topicListsRequest request,
			OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(News_topicLists, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String OrderAdd = "/order/add";

	/**
	 * Order creation, posted to /order/add.
	 */
	public void doOrderAdd(OrderAddRequest request, OnSuccessListener onSuccessListener) {
		doOrderAdd(request, onSuccessListener, null);
	}

	public void doOrderAdd(OrderAddRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(OrderAdd, request.toString(), onSuccessListener, onFailListener);
	}
	/**
	 * /order/payment is a different path from OrderPay (/order/pay) below, and each takes its own
	 * request type.
	 */
	public static final String OrderAddPay = "/order/payment";

	public void doOrderAddPay(OrderAddPayRequest request, OnSuccessListener onSuccessListener) {
		doOrderAddPay(request, onSuccessListener, null);
	}

	public void doOrderAddPay(OrderAddPayRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(OrderAddPay, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String OrderDelete = "/order/delete";

	/**
	 * Order delete, posted to /order/delete.
	 */
	public void doOrderDelete(OrderDeleteRequest request, OnSuccessListener onSuccessListener) {
		doOrderDelete(request, onSuccessListener, null);
	}

	public void doOrderDelete(OrderDeleteRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(OrderDelete, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String OrderGet = "/order/get";

	/**
	 * Order detail, posted to /order/get.
	 */
	public void doOrderGet(OrderGetRequest request, OnSuccessListener onSuccessListener) {
		doOrderGet(request, onSuccessListener, null);
	}

	public void doOrderGet(OrderGetRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(OrderGet, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String OrderGet_order_fee = "/order/get_order_fee";

	/**
	 * Order fee, posted to /order/get_order_fee. The reply is handed back unchanged; this class
	 * computes no amounts itself.
	 */
	public void doOrderGet_order_fee(OrderGet_order_feeRequest request,
			OnSuccessListener onSuccessListener) {
		doOrderGet_order_fee(request, onSuccessListener, null);
	}

	public void doOrderGet_order_fee(OrderGet_order_feeRequest request,
			OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(OrderGet_order_fee, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String OrderLists = "/order/lists";

	/**
	 * Order list, posted to /order/lists.
	 */
	public void doOrderLists(OrderListsRequest request, OnSuccessListener onSuccessListener) {
		doOrderLists(request, onSuccessListener, null);
	}

	public void doOrderLists(OrderListsRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(OrderLists, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String OrderOrderClose = "/order/orderClose";

	/**
	 * The path segments orderClose and orderConfirm are camel-case, unlike most paths here, and
	 * are sent exactly as written.
	 */
	public void doOrderOrderClose(OrderOrderCloseRequest request,
			OnSuccessListener onSuccessListener) {
		doOrderOrderClose(request, onSuccessListener, null);
	}

	public void doOrderOrderClose(OrderOrderCloseRequest request,
			OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(OrderOrderClose, request.toString(), onSuccessListener, onFailListener);
	}
	public static final String OrderOrderConfirm = "/order/orderConfirm";

	public void doOrderOrderConfirm(OrderOrderConfirmRequest request,
			OnSuccessListener onSuccessListener) {
		// Order confirmation, posted to /order/orderConfirm.
		doOrderOrderConfirm(request, onSuccessListener, null);
	}

	public void doOrderOrderConfirm(OrderOrderConfirmRequest request,
			OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(OrderOrderConfirm, request.toString(), onSuccessListener, onFailListener);
	}
	public static final String OrderPay = "/order/pay";

	/**
	 * Order pay, posted to /order/pay.
	 */
	public void doOrderPay(OrderPayRequest request, OnSuccessListener onSuccessListener) {
		doOrderPay(request, onSuccessListener, null);
	}

	public void doOrderPay(OrderPayRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(OrderPay, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String Order_itemLists = "/order_item/lists";

	public void doOrder_itemLists(Order_itemListsRequest request,
			OnSuccessListener onSuccessListener) {
		// Order item list, posted to /order_item/lists.
		doOrder_itemLists(request, onSuccessListener, null);
	}

	public void doOrder_itemLists(Order_itemListsRequest request,
			OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(Order_itemLists, request.toString(), onSuccessListener, onFailListener);
	}



	//评论
	public static final String Comemnt_itemLists = "/item_evaluate/lists";

	/**
	 * Reads reviews from /item_evaluate/lists using CommentListRequest. Review submission and
	 * image upload post to the same path prefix further down.
	 */
	public void do_ComemntLists(CommentListRequest request,
			OnSuccessListener onSuccessListener) {
		do_ComemntLists(request, onSuccessListener, null);
	}

	public void do_ComemntLists(CommentListRequest request,
			OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(Comemnt_itemLists, request.toString(), onSuccessListener, onFailListener);
	}


	//分类页面
	public static final String category_itemLists = "/category/index";

	/**
	 * Category page, posted to /category/index using CateListRequest.
	 */
	public void do_categoryLists(CateListRequest request,
								   OnSuccessListener onSuccessListener) {
		do_categoryLists(request, onSuccessListener, null);
	}

	public void do_categoryLists(CateListRequest request,
								   OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(category_itemLists, request.toString(), onSuccessListener, onFailListener);
	}

	/**
	 * Same path as commsitadd further down: doOrder_refundAdd sends a typed request, while
	 * do_commitadd sends caller-built JSON text.
	 */
	public static final String Order_refundAdd = "/order_refund/add";

	public void doOrder_refundAdd(Order_refundAddRequest request,
			OnSuccessListener onSuccessListener) {
		doOrder_refundAdd(request, onSuccessListener, null);
	}

	public void doOrder_refundAdd(Order_refundAddRequest request,
			OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(Order_refundAdd, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String Order_refundLists = "/order_refund/lists";

	public void doOrder_refundLists(Order_refundListsRequest request,
			OnSuccessListener onSuccessListener) {
		// Refund list, posted to /order_refund/lists.
		doOrder_refundLists(request, onSuccessListener, null);
	}

	public void doOrder_refundLists(Order_refundListsRequest request,
			OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(Order_refundLists, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String Order_teleAdd = "/order_tele/add";

	public void doOrder_teleAdd(Order_teleAddRequest request,
			OnSuccessListener onSuccessListener) {
		// Order tele add, posted to /order_tele/add.
		doOrder_teleAdd(request, onSuccessListener, null);
	}

	public void doOrder_teleAdd(Order_teleAddRequest request,
			OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(Order_teleAdd, request.toString(), onSuccessListener, onFailListener);
	}








	public static final String PingAdd = "/ping/add";

	/**
	 * Ping add, posted to /ping/add.
	 */
	public void doPingAdd(PingAddRequest request, OnSuccessListener onSuccessListener) {
		doPingAdd(request, onSuccessListener, null);
	}

	public void doPingAdd(PingAddRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(PingAdd, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String PublicGet_activity_list = "/public/get_activity_list";

	public void doPublicGet_activity_list(PublicGet_activity_listRequest request,
			OnSuccessListener onSuccessListener) {
		// Activity list, posted to /public/get_activity_list.
		doPublicGet_activity_list(request, onSuccessListener, null);
	}

	public void doPublicGet_activity_list(PublicGet_activity_listRequest request,
			OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(PublicGet_activity_list, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String PublicSettings = "/public/settings";

	public void doPublicSettings(PublicSettingsRequest request,
			OnSuccessListener onSuccessListener) {
		// Settings, posted to /public/settings. Each call fetches them again, because the client
		// caches no reply.
		doPublicSettings(request, onSuccessListener, null);
	}

	public void doPublicSettings(PublicSettingsRequest request,
			OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(PublicSettings, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String QuanAdd = "/quan/add";

	/**
	 * The coupon paths under /quan cover add, delete, exchange, get and lists, and each takes its
	 * own request type.
	 */
	public void doQuanAdd(QuanAddRequest request, OnSuccessListener onSuccessListener) {
		doQuanAdd(request, onSuccessListener, null);
	}

	public void doQuanAdd(QuanAddRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(QuanAdd, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String QuanDelete = "/quan/delete";

	public void doQuanDelete(QuanDeleteRequest request, OnSuccessListener onSuccessListener) {
		doQuanDelete(request, onSuccessListener, null);
	}

	public void doQuanDelete(QuanDeleteRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(QuanDelete, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String QuanExchange_quan = "/quan/exchange_quan";

	public void doQuanExchange_quan(QuanExchange_quanRequest request,
			OnSuccessListener onSuccessListener) {
		// Coupon exchange, posted to /quan/exchange_quan.
		doQuanExchange_quan(request, onSuccessListener, null);
	}

	public void doQuanExchange_quan(QuanExchange_quanRequest request,
			OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(QuanExchange_quan, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String QuanGet = "/quan/get";

	public void doQuanGet(QuanGetRequest request, OnSuccessListener onSuccessListener) {
		// Coupon detail, posted to /quan/get.
		doQuanGet(request, onSuccessListener, null);
	}

	public void doQuanGet(QuanGetRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(QuanGet, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String QuanLists = "/quan/lists";

	public void doQuanLists(QuanListsRequest request, OnSuccessListener onSuccessListener) {
		// Coupon list, posted to /quan/lists.
		doQuanLists(request, onSuccessListener, null);
	}

	public void doQuanLists(QuanListsRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(QuanLists, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String Score_logLists = "/score_log/lists";

	public void doScore_logLists(Score_logListsRequest request,
			OnSuccessListener onSuccessListener) {
		// Score log list, posted to /score_log/lists.
		doScore_logLists(request, onSuccessListener, null);
	}

	public void doScore_logLists(Score_logListsRequest request,
			OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(Score_logLists, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String SmsSend_verify_code = "/sms/send_verify_code";

	public void doSmsSend_verify_code(SmsSend_verify_codeRequest request,
			OnSuccessListener onSuccessListener) {
		// Every call sends a new request. Nothing here limits how often it can be triggered, so
		// any wait between resends is up to the caller.
		doSmsSend_verify_code(request, onSuccessListener, null);
	}

	public void doSmsSend_verify_code(SmsSend_verify_codeRequest request,
			OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(SmsSend_verify_code, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String TopicLists = "/topic/lists";

	public void doTopicLists(TopicListsRequest request, OnSuccessListener onSuccessListener) {
		// Topic list, posted to /topic/lists.
		doTopicLists(request, onSuccessListener, null);
	}

	public void doTopicLists(TopicListsRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(TopicLists, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String UserAvatar = "/user/avatar";

	/**
	 * Sent as JSON text in the url-encoded data field like every other call, not as a multipart
	 * body.
	 */
	public void doUserAvatar(UserAvatarRequest request, OnSuccessListener onSuccessListener) {
		doUserAvatar(request, onSuccessListener, null);
	}

	public void doUserAvatar(UserAvatarRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(UserAvatar, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String UserExist = "/user/exist";

	public void doUserExist(UserExistRequest request, OnSuccessListener onSuccessListener) {
		// User exist check, posted to /user/exist.
		doUserExist(request, onSuccessListener, null);
	}

	public void doUserExist(UserExistRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(UserExist, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String UserGet = "/user/get";

	public void doUserGet(UserGetRequest request, OnSuccessListener onSuccessListener) {
		// User detail, posted to /user/get.
		doUserGet(request, onSuccessListener, null);
	}

	public void doUserGet(UserGetRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(UserGet, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String UserLogin = "/user/login";

	public void doUserLogin(UserLoginRequest request, OnSuccessListener onSuccessListener) {
		// Login request, posted to /user/login.
		doUserLogin(request, onSuccessListener, null);
	}

	public void doUserLogin(UserLoginRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(UserLogin, request.toString(), onSuccessListener, onFailListener);
	}

	//密码登录
	public static final String UserLoginPsd = "/user/login";

	/**
	 * Posts to the same /user/login path as doUserLogin, and only the request type whose text
	 * fills data differs. The three-argument form is named doUserLoginPsds.
	 */
	public void doUserLoginPsd(UserLoginPSDRequest request, OnSuccessListener onSuccessListener) {
		doUserLoginPsds(request, onSuccessListener, null);
	}

	public void doUserLoginPsds(UserLoginPSDRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(UserLoginPsd, request.toString(), onSuccessListener, onFailListener);
	}



	public static final String UserOther_set = "/user/other_set";

	public void doUserOther_set(UserOther_setRequest request,
			OnSuccessListener onSuccessListener) {
		// User other_set, posted to /user/other_set.
		doUserOther_set(request, onSuccessListener, null);
	}

	public void doUserOther_set(UserOther_setRequest request,
			OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(UserOther_set, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String UserRegister = "/user/register";

	public void doUserRegister(UserRegisterRequest request, OnSuccessListener onSuccessListener) {
		// Register request, posted to /user/register.
		doUserRegister(request, onSuccessListener, null);
	}

	public void doUserRegister(UserRegisterRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(UserRegister, request.toString(), onSuccessListener, onFailListener);
	}
	//密码注册
	public static final String UserRegisterNew = "/user/register";

	/**
	 * Delegates to doUserRegisterNew and posts to the same /user/register path as doUserRegister,
	 * using UserRegisterNewRequest instead.
	 */
	public void doUserRegisterNewRegister(UserRegisterNewRequest request, OnSuccessListener onSuccessListener) {
		doUserRegisterNew(request, onSuccessListener, null);
	}

	public void doUserRegisterNew(UserRegisterNewRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(UserRegisterNew, request.toString(), onSuccessListener, onFailListener);
	}




	public static final String UserResetNewPassword = "/user/resetPassword";

	/**
	 * UserResetNewPassword and UserResetPassword hold the same path, /user/resetPassword. This
	 * pair sends UserForgentNewRequest, while the next pair sends UserResetPasswordRequest.
	 */
	public void doUserResetNewPassword(UserForgentNewRequest request,
								    OnSuccessListener onSuccessListener) {
		doUserResetNewPassword(request, onSuccessListener, null);
	}

	public void doUserResetNewPassword(UserForgentNewRequest request,
								    OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(UserResetNewPassword, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String UserResetPassword = "/user/resetPassword";

	public void doUserResetPassword(UserResetPasswordRequest request,
			OnSuccessListener onSuccessListener) {
		// Password reset, posted to /user/resetPassword with UserResetPasswordRequest.
		doUserResetPassword(request, onSuccessListener, null);
	}

	public void doUserResetPassword(UserResetPasswordRequest request,
			OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(UserResetPassword, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String UserUpdate = "/user/update";

	public void doUserUpdate(UserUpdateRequest request, OnSuccessListener onSuccessListener) {
		// User update, posted to /user/update.
		doUserUpdate(request, onSuccessListener, null);
	}

	public void doUserUpdate(UserUpdateRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(UserUpdate, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String User_addressAdd = "/user_address/add";

	public void doUser_addressAdd(User_addressAddRequest request,
			OnSuccessListener onSuccessListener) {
		// The address paths under /user_address cover add, delete, get, lists and update, one
		// request type each.
		doUser_addressAdd(request, onSuccessListener, null);
	}

	public void doUser_addressAdd(User_addressAddRequest request,
			OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(User_addressAdd, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String User_addressDelete = "/user_address/delete";

	public void doUser_addressDelete(User_addressDeleteRequest request,
			OnSuccessListener onSuccessListener) {
		// Address delete, posted to /user_address/delete.
		doUser_addressDelete(request, onSuccessListener, null);
	}

	public void doUser_addressDelete(User_addressDeleteRequest request,
			OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(User_addressDelete, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String User_addressGet = "/user_address/get";

	public void doUser_addressGet(User_addressGetRequest request,
			OnSuccessListener onSuccessListener) {
		// Address detail, posted to /user_address/get.
		doUser_addressGet(request, onSuccessListener, null);
	}

	public void doUser_addressGet(User_addressGetRequest request,
			OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(User_addressGet, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String User_addressLists = "/user_address/lists";

	public void doUser_addressLists(User_addressListsRequest request,
			OnSuccessListener onSuccessListener) {
		// Address list, posted to /user_address/lists.
		doUser_addressLists(request, onSuccessListener, null);
	}

	public void doUser_addressLists(User_addressListsRequest request,
			OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(User_addressLists, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String User_addressUpdate = "/user_address/update";

	public void doUser_addressUpdate(User_addressUpdateRequest request,
			OnSuccessListener onSuccessListener) {
		// Address update, posted to /user_address/update.
		doUser_addressUpdate(request, onSuccessListener, null);
	}

	public void doUser_addressUpdate(User_addressUpdateRequest request,
			OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(User_addressUpdate, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String User_bindCallback = "/user_bind/callback";

	public void doUser_bindCallback(User_bindCallbackRequest request,
			OnSuccessListener onSuccessListener) {
		// Bind callback, posted to /user_bind/callback.
		doUser_bindCallback(request, onSuccessListener, null);
	}

	public void doUser_bindCallback(User_bindCallbackRequest request,
			OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(User_bindCallback, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String User_favsAdd = "/user_favs/add";

	public void doUser_favsAdd(User_favsAddRequest request,
			OnSuccessListener onSuccessListener) {
		// The user favourite and like paths under /user_favs and /user_like are separate from the
		// item-level /item/like and the news-level /news_favs calls.
		doUser_favsAdd(request, onSuccessListener, null);
	}

	public void doUser_favsAdd(User_favsAddRequest request,
			OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(User_favsAdd, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String User_favsDelete = "/user_favs/delete";

	public void doUser_favsDelete(User_favsDeleteRequest request,
			OnSuccessListener onSuccessListener) {
		// Favourite delete, posted to /user_favs/delete.
		doUser_favsDelete(request, onSuccessListener, null);
	}

	public void doUser_favsDelete(User_favsDeleteRequest request,
			OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(User_favsDelete, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String User_favsLists = "/user_favs/lists";

	public void doUser_favsLists(User_favsListsRequest request,
			OnSuccessListener onSuccessListener) {
		// Favourite list, posted to /user_favs/lists.
		doUser_favsLists(request, onSuccessListener, null);
	}

	public void doUser_favsLists(User_favsListsRequest request,
			OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(User_favsLists, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String User_likeAdd = "/user_like/add";

	public void doUser_likeAdd(User_likeAddRequest request,
			OnSuccessListener onSuccessListener) {
		// Like add, posted to /user_like/add.
		doUser_likeAdd(request, onSuccessListener, null);
	}

	public void doUser_likeAdd(User_likeAddRequest request,
			OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(User_likeAdd, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String User_likeDelete = "/user_like/delete";

	public void doUser_likeDelete(User_likeDeleteRequest request,
			OnSuccessListener onSuccessListener) {
		// Like delete, posted to /user_like/delete.
		doUser_likeDelete(request, onSuccessListener, null);
	}

	public void doUser_likeDelete(User_likeDeleteRequest request,
			OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(User_likeDelete, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String ZoneLists = "/zone/lists";

	public void doZoneLists(ZoneListsRequest request, OnSuccessListener onSuccessListener) {
		// Zone list, posted to /zone/lists.
		doZoneLists(request, onSuccessListener, null);
	}

	public void doZoneLists(ZoneListsRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(ZoneLists, request.toString(), onSuccessListener, onFailListener);
	}


	public static final String ZoneValidate = "/zone/validate";

	public void doZoneValidate(ZoneValidateRequest request, OnSuccessListener onSuccessListener) {
		// Zone validation, posted to /zone/validate. The result comes only from the reply, as the
		// client checks nothing locally.
		doZoneValidate(request, onSuccessListener, null);
	}

	public void doZoneValidate(ZoneValidateRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(ZoneValidate, request.toString(), onSuccessListener, onFailListener);
	}

	/**
	 * Logistics lookup path, used with OrderTrackRequest by doOrder_wuliuInfo and
	 * doOrder_wuliuInfos.
	 */
	public static final String Order_wuliuinfo="/Spicy/logistics";
	//查看物流
	public void doOrder_wuliuInfo(OrderTrackRequest request, OnSuccessListener onSuccessListener) {
		doOrder_wuliuInfos(request, onSuccessListener, null);
	}

	public void doOrder_wuliuInfos(OrderTrackRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(Order_wuliuinfo, request.toString(), onSuccessListener, onFailListener);
	}

	//上传评论图片
	public static final String uploadImg="/item_evaluate/upload_file";

	/**
	 * Uses the same url-encoded form as every other call, not a multipart upload, so any image
	 * content must already be inside the request's JSON text.
	 */
	public void do_upLoadImg(UploadImgRequest request, OnSuccessListener onSuccessListener) {
		do_upLoadImgs(request, onSuccessListener, null);
	}

	public void do_upLoadImgs(UploadImgRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(uploadImg, request.toString(), onSuccessListener, onFailListener);
	}


	//查看退货原因
	public static final String refundReason="/order_refund/refundReason";

	/**
	 * The refund reason and refund detail calls take the same ApplyReturnResonRequest type but
	 * post to different paths, /order_refund/refundReason and /order_refund/get.
	 */
	public void do_refundReason(ApplyReturnResonRequest request, OnSuccessListener onSuccessListener) {
		do_refundReasons(request, onSuccessListener, null);
	}

	public void do_refundReasons(ApplyReturnResonRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(refundReason, request.toString(), onSuccessListener, onFailListener);
	}


	//查看退货退款详情
	public static final String refundDetail="/order_refund/get";

	/**
	 * Refund detail, posted to /order_refund/get.
	 */
	public void do_refundDetail(ApplyReturnResonRequest request, OnSuccessListener onSuccessListener) {
		do_refundDetails(request, onSuccessListener, null);
	}

	public void do_refundDetails(ApplyReturnResonRequest request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(refundDetail, request.toString(), onSuccessListener, onFailListener);
	}

	//提交评价
	public static final String commitAssess="/item_evaluate/add";

	/**
	 * Takes caller-built JSON text, which httpPost parses; text that is not a JSON object is sent
	 * as {}.
	 */
	public void do_commitAssess(String  request, OnSuccessListener onSuccessListener) {
		do_commitAssesss(request, onSuccessListener, null);
	}

	public void do_commitAssesss(String  request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(commitAssess, request, onSuccessListener, onFailListener);
	}

	//退货提交申请
	public static final String commsitadd="/order_refund/add";

	/**
	 * Caller-built JSON text, posted to the same /order_refund/add path as doOrder_refundAdd.
	 */
	public void do_commitadd(String  request, OnSuccessListener onSuccessListener) {
		do_commitadds(request, onSuccessListener, null);
	}

	public void do_commitadds(String  request, OnSuccessListener  onSuccessListener, OnFailListener  onFailListener) {
		httpPost(commsitadd, request, onSuccessListener, onFailListener);
	}

	/**
	 * One instance per request, run once. setCallback must come before execute, because
	 * onPreExecute reads the callback immediately. The callback's responseData field carries the
	 * parsed reply from the worker thread back to onPostExecute.
	 */
	class RequestTask extends AsyncTask<Void, Integer, String> {
		private RequestCallback callback;

		/**
		 * Returns this so httpPost can chain setCallback and execute in one expression.
		 */
		public RequestTask setCallback(RequestCallback callback) {
			this.callback = callback;
			return this;
		}

		@Override
		protected void onPreExecute() {
			// The hook receives the parsed request, the full URL and the copied showProgress flag.
			// This class itself shows no progress indicator.
			apiClientListener.beforeAjaxPost(callback.requestData, callback.url, callback.showProgress);
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(String result) {
			// Despite its parameter name, afterAjaxPost receives the parsed response, not the
			// request. If doInBackground threw before parsing, responseData is still null here, so
			// both this hook and the fail listener get null. A reply that is not JSON arrives
			// as an empty object instead.
			apiClientListener.afterAjaxPost(callback.responseData, callback.url, callback.showProgress);
			// The success listener runs for every reply, whatever the server said. Callers tell
			// outcomes apart by an empty object or fields in the reply.
			if (callback.responseData == null) {
				// Any fail listener a caller supplies therefore only ever receives null, never an
				// error object or the server's reply.
				callback.onFailListener.callback(null);
			} else {
				callback.onSuccessListener.callback(callback.responseData);
			}
			super.onPostExecute(result);
		}

		@Override
		protected String doInBackground(Void... params) {
			// Starts empty, so a failure before the body is read returns an empty string.
			// onPostExecute chooses the listener from responseData, not from this value.
			String result = "";
			List<NameValuePair> nvps = new ArrayList<NameValuePair>();
			// Logs only the full URL under the api_sdk_curl tag; the token and data are not
			// logged.
			Log.d("api_sdk_curl", String.format("curl %s", callback.url));
			try {
				HttpPost httpPost = new HttpPost(callback.url);

				// Every request sends these four fields in this order: token, platform=android,
				// bundle set to the package name, and data holding the request JSON. For example,
				// a request of {"id":3} is sent as data=%7B%22id%22%3A3%7D in the url-encoded
				// body.
				nvps.add(new BasicNameValuePair("token", callback.token));
				nvps.add(new BasicNameValuePair("platform", "android"));
				nvps.add(new BasicNameValuePair("bundle", context.getPackageName()));
				nvps.add(new BasicNameValuePair("data", callback.requestData.toString()));
				// HTTP.UTF_8 sets both how the field values are percent-encoded and the charset
				// named in the Content-Type header.
				httpPost.setEntity(new UrlEncodedFormEntity(nvps, HTTP.UTF_8));
				if (callback.userAgent != null) {
					httpPost.setHeader("User-Agent", callback.userAgent);
				}
				// A new client is built for each request and closed in the finally below, so no
				// connection or cookie store carries over between calls.
				HttpClientBuilder b = HttpClientBuilder.create();
				CloseableHttpClient httpClient = b.build();
				try {
				// The HTTP status is not examined: a body returned with any status is read and
				// parsed the same way.
				HttpResponse response = httpClient.execute(httpPost);
				// InputStreamReader without a charset decodes with the platform default charset,
				// regardless of any charset the response declares.
				BufferedReader br = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
				StringBuilder stringBuilder = new StringBuilder("");
				String readerLine;
				try {
					while ((readerLine = br.readLine()) != null) {
						// readLine drops line terminators, so each line is rejoined with a
						// newline. A body of {"ok":1} becomes {"ok":1} followed by a newline,
						// which still parses.
						stringBuilder.append(readerLine).append("\n");
					}
				} finally {
					// Closing the reader also closes the response entity's stream, before the
					// client itself is closed.
					br.close();
				}
				result = stringBuilder.toString();
				// Assigned only after the whole body has been read, so an exception anywhere above
				// leaves responseData null and sends onPostExecute down the fail branch.
				callback.responseData = toJSONObject(result);
				} finally {
					// Runs even when execute or the read throws, and the outer catch then handles
					// the exception.
					httpClient.close();
				}
			} catch (Exception e) {
				// A failure is only printed to standard error. result stays "" and responseData
				// stays null. The reader and the client are closed before this point.
				e.printStackTrace();
			}

			return result;
		}
	}

	/**
	 * Holds one request's inputs and its reply. httpPost writes it on the caller's thread and
	 * doInBackground writes responseData on the worker thread; AsyncTask's synchronized callbacks
	 * make those writes visible to onPostExecute.
	 */
	public class RequestCallback {
		public String url;
		/**
		 * Parsed once in httpPost and never null, because toJSONObject falls back to an empty
		 * object. It is sent as text in the data field.
		 */
		public JSONObject requestData;
		/**
		 * Stays null until doInBackground parses a body, so null in onPostExecute means the
		 * exchange or the read threw.
		 */
		public JSONObject responseData;
		public OnSuccessListener onSuccessListener;
		public OnFailListener onFailListener;
		/**
		 * Copy of the client's flag at call time, passed to both hooks.
		 */
		public boolean showProgress;
		public String userAgent;
		/**
		 * The value getToken returned when httpPost ran, sent as the token form field even when it
		 * is null.
		 */
		public String token;
	}


	/**
	 * Called on the main thread after every finished request. result may be null after a network
	 * or read error when no fail listener was given, or an empty object when the reply was not JSON.
	 */
	public interface OnSuccessListener {
		void callback(JSONObject result);
	}

	/**
	 * Receives only null: onPostExecute calls it only when no reply was parsed, and it passes no
	 * error detail.
	 */
	public interface OnFailListener {
		void callback(JSONObject result);
	}

	/**
	 * Implemented by the caller. beforeAjaxPost and afterAjaxPost run on the main thread, while
	 * getApiUrl and getToken run on whichever thread called the do-method.
	 */
	public interface OnApiClientListener {

		/**
		 * Called once per request in httpPost; the path is appended with no separator added.
		 */
		String getApiUrl();

		/**
		 * Called from onPreExecute with the parsed request object, so it sees exactly what will be
		 * serialized into data.
		 */
		void beforeAjaxPost(JSONObject requestData, String url, boolean showProgress);

		void afterAjaxPost(JSONObject requestData, String url, boolean showProgress);

		/**
		 * Read once per request in httpPost; a null result is still added as the token form pair.
		 */
		String getToken();
	}
}
