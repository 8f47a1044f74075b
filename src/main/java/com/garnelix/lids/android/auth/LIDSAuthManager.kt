/*
 * Static entry point that keeps one RequestContext in its companion object, so init must run
 * before any other call. authorize and logout start LIDSAuthActivity at once and hand back
 * deferred streams that the RequestContext supplies, while token and getMyAccountUrl delegate to
 * the container's auth client. Every public call first checks that the context, its Android
 * context and its auth container are all set.
 */
package com.garnelix.lids.android.auth

import android.content.Context
import android.content.Intent
import com.garnelix.lids.android.auth.model.AuthResult
import com.garnelix.lids.android.ui.LIDSAuthActivity
import io.reactivex.Completable
import io.reactivex.Single
import java.util.HashMap

class LIDSAuthManager {
    /**
     * The constructor is private, so instances come only from Builder; authorize sends the map to
     * the activity as the "params" extra.
     */
    class RequestParams private constructor(val map: HashMap<String, String> = HashMap()){
        class Builder{
            private var requestContext: RequestContext?=null
            private var map = hashMapOf<String, String>()

            /**
             * The numeric and boolean overloads store value.toString(), so addQueryParameter("x",
             * true) stores "true"; adding an existing key overwrites its earlier value.
             */
            fun addQueryParameter(key:String, value: Int): Builder{
                map[key] = value.toString()
                return this
            }

            fun addQueryParameter(key:String, value: Long): Builder{
                map[key] = value.toString()
                return this
            }

            fun addQueryParameter(key:String, value: Boolean): Builder{
                map[key] = value.toString()
                return this
            }

            fun addQueryParameter(key:String, value: String): Builder{
                map[key] = value
                return this
            }

            /**
             * Hands over the builder's own HashMap rather than a copy, so later addQueryParameter
             * calls on this builder also change the built params.
             */
            fun build()= RequestParams(map)
        }
    }
    companion object{
        private var requestContext: RequestContext? = null

        /**
         * A second init cleans the previous context before replacing it, so earlier state does not
         * carry over.
         */
        fun init(context: Context){
            requestContext?.clean()
            requestContext = RequestContext()
            requestContext!!.init(context);
        }

        /**
         * Throws a NullPointerException if init has not run; callers check isInitialized or
         * checkRequestContext first.
         */
        internal fun getRequestContext() = requestContext!!

        internal fun isInitialized():Boolean{
            if(requestContext==null||requestContext?.context==null||requestContext?.authContainer==null)
                return false

            return true
        }

        /**
         * The login activity starts as soon as authorize is called, not on subscription; defer
         * reads tokenObservable at subscription time, from whichever context is current then.
         */
        fun authorize(params: RequestParams?=null): Single<AuthResult> {
            checkRequestContext()
            val requestContext = getRequestContext()
            launchLoginActivity(requestContext, params?.map)
            return Single.defer{
                getRequestContext().tokenObservable
            }
        }

        private fun checkRequestContext() {
            if(!isInitialized()){
                throw Exception("Request Context is not initialized.call LIDSAuthManager.init(context) from Application's onCreate")
            }
        }

        /**
         * Does nothing when the stored context is null; FLAG_ACTIVITY_NEW_TASK lets startActivity
         * work from a non-Activity context such as the Application.
         */
        private fun launchLoginActivity(requestContext: RequestContext, map: HashMap<String, String>?) {
            if(requestContext.context!=null){
                val intent = Intent(requestContext.context, LIDSAuthActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("params", map)
                requestContext.context!!.startActivity(intent)
            }
        }

        /**
         * Each read of this property checks initialization; the store lookup runs only on
         * subscription and uses forceRefresh's default of false.
         */
        val token : Single<AuthResult> get() {
            checkRequestContext()
            return Single.defer {
                val container = getRequestContext().authContainer!!
                container.authClient.getTokenFromStore()
            }
        }

        fun getMyAccountUrl() : Single<String>{
            checkRequestContext()
            return Single.defer {
                val container = getRequestContext().authContainer!!
                container.authClient.getAccountUrl()
            }
        }

        /**
         * Starts the logout activity immediately; the returned Completable comes from the
         * context's logoutCompletable when subscribed.
         */
        fun logout(params: RequestParams?=null): Completable {
            checkRequestContext()
            val requestContext = getRequestContext()
            launchLogoutActivity(requestContext)
            return Completable.defer{
                getRequestContext().logoutCompletable
            }
        }

        private fun launchLogoutActivity(requestContext: RequestContext) {
            if(requestContext.context!=null){
                val intent = Intent(requestContext.context, LIDSAuthActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("isLogout", true)
                requestContext.context!!.startActivity(intent)
            }
        }
    }
}
