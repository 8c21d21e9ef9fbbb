// Stand-in for the maker's MyOkHttp helper: what every response handler has, the failure callback.
package com.zallelor.myokhttp.response;

public abstract class IResponseHandler {

    /** Status 0 for a network error, else the HTTP status; a message for the user. */
    public abstract void onFailure(int statusCode, String error_msg);
}
