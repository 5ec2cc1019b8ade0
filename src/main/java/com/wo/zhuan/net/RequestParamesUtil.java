/*
 * Builds request parameters for the app's member API calls, with a string resource ID choosing the
 * action. Every overload starts from getDefaultRequestBean, which adds the current time and an MD5
 * token derived from it. The overload then adds the m, c and a routing fields and the caller's
 * positional values. An ID with no case in that overload returns only the time and token.
 */
package com.wo.zhuan.net;

import android.content.Context;

import com.wo.zhuan.BusinessUtils;
import com.wo.zhuan.R;

public class RequestParamesUtil {

	public static RequestParams getDefaultRequestBean(Context mContext){
		RequestParams requestBean = new RequestParams();
		// One clock reading feeds both token and timeStamp, so the hashed time always equals the
		// sent one.
		long time = System.currentTimeMillis();
		// time + string is concatenation, so a time of 12345 hashes "12345" followed by the
		// constant.
		requestBean.put("token",BusinessUtils.md5(time + "TOKEN_SALT_PLACEHOLDER"));
		requestBean.put("timeStamp",time + "");
		return requestBean;
	}
	
	public static RequestParams getRequestParams(Context context,int reqesut_url, String key1){
		RequestParams params = getDefaultRequestBean(context);
		// The overload is picked by argument count, so an ID must be passed with the overload that
		// has its case.
		switch (reqesut_url) {
		case R.string.verification:
			params.put("m", "Api");
			params.put("c", "Member");
			params.put("a", "send_code");
			params.put("phone", key1);
			break;

		default:
			break;
		}
		return params;
	}
	
	public static RequestParams getRequestParams(Context context,int reqesut_url, String key1, String key2){
		RequestParams params = getDefaultRequestBean(context);
		switch (reqesut_url) {
		case R.string.login:
			params.put("m", "Api");
			params.put("c", "Member");
			params.put("a", "login");
			params.put("phone", key1);
			params.put("pass", key2);
			break;
			
		// Quick login sends key2 as "code" instead of "pass".
		case R.string.quick:
			params.put("m", "Api");
			params.put("c", "Member");
			params.put("a", "login_quick");
			params.put("phone", key1);
			params.put("code", key2);
			break;


		default:
			break;
		}
		return params;
	}
	
	public static RequestParams getRequestParams(Context context,int reqesut_url, String key1,  String key2, String key3){
		RequestParams params = getDefaultRequestBean(context);
		switch (reqesut_url) {
		case R.string.login:
			break;


		default:
			break;
		}
		return params;
	}
	
	public static RequestParams getRequestParams(Context context,int reqesut_url, String key1,  String key2, String key3, String key4){
		RequestParams params = getDefaultRequestBean(context);
		switch (reqesut_url) {
		// Keys are positional: phone, code, new password, then its repeat.
		case R.string.retrieve:
			params.put("m", "Api");
			params.put("c", "Member");
			params.put("a", "find_pass");
			params.put("phone", key1);
			params.put("code", key2);
			params.put("pass", key3);
			params.put("pass_re", key4);
			break;
			
		default:
			break;
		
		}
		return params;
	}
	
	public static RequestParams getRequestParams(Context context,int reqesut_url, String key1,  String key2, String key3, String key4, String key5){
		RequestParams params = getDefaultRequestBean(context);
		switch (reqesut_url) {
		// Same order as retrieve, with key5 sent as uid.
		case R.string.regist:
			params.put("m", "Api");
			params.put("c", "Member");
			params.put("a", "reg");
			params.put("phone", key1);
			params.put("code", key2);
			params.put("pass", key3);
			params.put("pass_re", key4);
			params.put("uid", key5);
			break;

		default:
			break;
		}
		return params;
	}
}
