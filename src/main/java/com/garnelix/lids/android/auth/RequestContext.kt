/*
 * Turns auth events posted on EventBus into Rx results for callers. init() stores the context,
 * builds an AuthContainer, subscribes to auth-result, logout and custom-tab-closed events, and
 * registers for process lifecycle callbacks. It must run before anything reads authContainer. A
 * caller reads tokenObservable or logoutCompletable to get a fresh subject, and the next matching
 * event succeeds or fails that subject. clean() drops the subscriptions and the lifecycle
 * observer.
 */
package com.garnelix.lids.android.auth

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.garnelix.lids.android.auth.model.AuthError
import com.garnelix.lids.android.auth.model.AuthResult
import com.garnelix.lids.android.di.AuthContainer
import com.garnelix.lids.android.events.AuthResultEvent
import com.garnelix.lids.android.events.CustomTabClosedEvent
import com.garnelix.lids.android.events.EventBus
import com.garnelix.lids.android.events.LogoutEvent
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.CompletableSubject
import io.reactivex.subjects.SingleSubject

class RequestContext :
    LifecycleObserver {
    internal lateinit var authContainer: AuthContainer
    internal var context: Context? = null
    private val disposables = CompositeDisposable()

    fun init(context: Context): RequestContext {
        this.context = context
        authContainer = AuthContainer(context)
        registerEvents()
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        return this
    }

    private fun registerEvents() {
        // A repeated init first clears earlier subscriptions, so events are not delivered twice.
        // clean() also removes the lifecycle observer, which init adds back right after.
        if (disposables.size() > 0) clean()
        val authDisposable =
            EventBus.register(AuthResultEvent::class.java).subscribe { event ->
                if (!disposables.isDisposed) {
                    if (event.success) {
                        // The cast follows the success flag: a successful event must carry an
                        // AuthResult and a failed one an AuthError.
                        tokenObserver?.onSuccess(event.result as AuthResult)
                    } else {
                        tokenObserver?.onError(event.result as AuthError)
                    }
                }
            }
        val logoutDisposable =
            EventBus.register(LogoutEvent::class.java).subscribe { event ->
                logoutObserver?.let {
                    // Logout results go out only while something is subscribed to the current
                    // subject.
                    if (!disposables.isDisposed and it.hasObservers()) {

                        if (event.success) {
                            it.onComplete()
                        } else {
                            // A failed logout event must carry a non-null error, or this throws
                            // inside the subscriber.
                            it.onError(event.error!!)
                        }
                    }
                }
            }

        val customTabCloseDisposable =
            EventBus.register(CustomTabClosedEvent::class.java).subscribe { event ->
                if (!disposables.isDisposed) {
                    // A closed tab fails the logout subject for logout flows and otherwise the
                    // token subject. A logout close with no logout subject falls through to the
                    // token subject.
                    if (event.isLogout && logoutObserver != null) {
                        logoutObserver?.onError(Throwable("Custom tab closed"))
                    } else if (tokenObserver != null) {
                        tokenObserver?.onError(Throwable("Custom tab closed"))
                    }
                }
            }

        disposables.addAll(authDisposable, logoutDisposable, customTabCloseDisposable)
    }

    fun clean() {
        disposables.clear()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    }

    private var tokenObserver: SingleSubject<AuthResult>? = null

    // Each read starts a new subject that receives the next auth result
    var tokenObservable: Single<AuthResult>? = null
        get() {
            // Each read replaces the stored subject, so an earlier reader stops receiving results.
            tokenObserver = SingleSubject.create()
            return tokenObserver
        }

    private var logoutObserver: CompletableSubject? = null

    // Each read starts a new subject that receives the next logout result
    var logoutCompletable: CompletableSubject? = null
        get() {
            logoutObserver = CompletableSubject.create()
            return logoutObserver
        }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        LIDSAuthManager.isInitialized()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        // The check comes first because reading the lateinit authContainer before init throws.
        if (LIDSAuthManager.isInitialized()) authContainer.authClient.close()
    }
}
