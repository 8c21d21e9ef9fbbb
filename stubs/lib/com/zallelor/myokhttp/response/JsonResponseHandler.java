// Stand-in for the maker's MyOkHttp helper: a handler of a JSON object response body.
package com.zallelor.myokhttp.response;

import org.json.JSONObject;

public abstract class JsonResponseHandler extends IResponseHandler {

    public abstract void onSuccess(int statusCode, JSONObject response);
}
