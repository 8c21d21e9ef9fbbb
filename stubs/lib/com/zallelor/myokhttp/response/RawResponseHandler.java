// Stand-in for the maker's MyOkHttp helper: a handler of the response body as a string.
package com.zallelor.myokhttp.response;

public abstract class RawResponseHandler extends IResponseHandler {

    public abstract void onSuccess(int statusCode, String response);
}
