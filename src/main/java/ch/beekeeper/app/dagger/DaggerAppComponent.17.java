package ch.beekeeper.app.dagger;

import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.ui.activities.Activity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.BaseActivity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.InformationActivity;
import ch.beekeeper.sdk.ui.activities.InternalBrowserActivity;
import ch.beekeeper.sdk.ui.activities.InviteUserActivity;
import ch.beekeeper.sdk.ui.activities.MissingProfileActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeInformationActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeInternalBrowserActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeInviteUserActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeMandatoryCreatePinCodeActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeMessageInfoActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeMissingProfileActivity;
import ch.beekeeper.sdk.ui.dagger.UIComponent;
import ch.beekeeper.sdk.ui.pincode.ui.activities.MandatoryCreatePinCodeActivity;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Wires activities to their dependencies. Each value except the AndroidInjector and the
 * RealmFactory is read from uIComponent at injection time rather than stored here, so every
 * injection picks up what uIComponent returns at that moment.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * The only source of UI dependencies for every nested injector. A null from any of its
     * accessors aborts the injection that asked for it.
     */
    private final UIComponent uIComponent;

    /**
     * Injects MissingProfileActivity with twelve members. The set and order match every other
     * activity injector in this class.
     */
    private final class MissingProfileActivitySubcomponentImpl
            implements ActivityBuildersModule_ContributeMissingProfileActivity.MissingProfileActivitySubcomponent {

        /**
         * Sets fields in place on the given activity and returns the same instance. The order runs
         * from the AndroidInjector, to fields from Activity_MembersInjector, to fields from
         * BaseActivity_MembersInjector. If an accessor returns null, Preconditions.checkNotNull
         * throws NullPointerException with the given message. The fields after that step stay
         * unset, so a failure leaves the activity partly injected.
         */
        private MissingProfileActivity injectMissingProfileActivity(MissingProfileActivity missingProfileActivity) {
            // Hands over the outer component's dispatching injector, shared by all activities.
            // DaggerAppCompatActivity uses it to inject the fragments it hosts, so they resolve
            // through the same set of factories.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(missingProfileActivity, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            // Each checkNotNull turns a null from uIComponent into an immediate failure here,
            // instead of a later NullPointerException inside the activity.
            Activity_MembersInjector.injectColors(missingProfileActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
            Activity_MembersInjector.injectAnalytics(missingProfileActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
            Activity_MembersInjector.injectViewModelFactory(missingProfileActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectBeekeeperConfig(missingProfileActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectPreferences(missingProfileActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectErrorHandler(missingProfileActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectNetwork(missingProfileActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectCredentials(missingProfileActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
            // This value is built for the activity rather than fetched from uIComponent, so it
            // gets no null check at this point.
            BaseActivity_MembersInjector.injectRealmFactory(missingProfileActivity, realmFactory());
            BaseActivity_MembersInjector.injectAuthenticationErrorManager(missingProfileActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.authenticationErrorManager(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectAppLockController(missingProfileActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.appLockController(), "Cannot return null from a non-@Nullable component method"));
            return missingProfileActivity;
        }
    }

    /**
     * Creates the MissingProfileActivity subcomponent, one per activity instance to be injected.
     */
    private final class MissingProfileActivitySubcomponentFactory
            implements ActivityBuildersModule_ContributeMissingProfileActivity.MissingProfileActivitySubcomponent.Factory {

        @Override
        public ActivityBuildersModule_ContributeMissingProfileActivity.MissingProfileActivitySubcomponent create(MissingProfileActivity missingProfileActivity) {
            // A null activity throws NullPointerException before any subcomponent is built.
            Preconditions.checkNotNull(missingProfileActivity);
            return new MissingProfileActivitySubcomponentImpl(missingProfileActivity);
        }
    }

    /**
     * Injects MessageInfoActivity. The activity type is fully qualified throughout this class and
     * is not imported.
     */
    private final class ABM_CMIA_MessageInfoActivitySubcomponentImpl
            implements ActivityBuildersModule_ContributeMessageInfoActivity.MessageInfoActivitySubcomponent {

        /**
         * The activity is taken only to match the factory signature. The empty body keeps no
         * reference, so injection acts on whatever instance inject receives.
         */
        private ABM_CMIA_MessageInfoActivitySubcomponentImpl(ch.beekeeper.sdk.ui.activities.MessageInfoActivity messageInfoActivity) {}

        /**
         * Builds a new RealmFactory on every call, so each injected activity gets its own instance
         * and none is shared. A null context from uIComponent throws NullPointerException before
         * construction.
         */
        private RealmFactory realmFactory() {
            return new RealmFactory(Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * Entry point for dagger.android. The helper's return value is dropped because the fields
         * are already set on the passed activity.
         */
        @Override
        public void inject(ch.beekeeper.sdk.ui.activities.MessageInfoActivity messageInfoActivity) {
            injectMessageInfoActivity(messageInfoActivity);
        }

        /**
         * Same twelve members, order and partial-injection risk as the MissingProfileActivity
         * injector.
         */
        private ch.beekeeper.sdk.ui.activities.MessageInfoActivity injectMessageInfoActivity(ch.beekeeper.sdk.ui.activities.MessageInfoActivity messageInfoActivity) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(messageInfoActivity, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            Activity_MembersInjector.injectColors(messageInfoActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
            Activity_MembersInjector.injectAnalytics(messageInfoActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
            Activity_MembersInjector.injectViewModelFactory(messageInfoActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectBeekeeperConfig(messageInfoActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectPreferences(messageInfoActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectErrorHandler(messageInfoActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectNetwork(messageInfoActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectCredentials(messageInfoActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
            // Takes a fresh RealmFactory from the local helper, not a shared one.
            BaseActivity_MembersInjector.injectRealmFactory(messageInfoActivity, realmFactory());
            BaseActivity_MembersInjector.injectAuthenticationErrorManager(messageInfoActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.authenticationErrorManager(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectAppLockController(messageInfoActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.appLockController(), "Cannot return null from a non-@Nullable component method"));
            return messageInfoActivity;
        }
    }

    /**
     * Creates the MessageInfoActivity subcomponent for one activity instance.
     */
    private final class ABM_CMIA_MessageInfoActivitySubcomponentFactory
            implements ActivityBuildersModule_ContributeMessageInfoActivity.MessageInfoActivitySubcomponent.Factory {

        @Override
        public ActivityBuildersModule_ContributeMessageInfoActivity.MessageInfoActivitySubcomponent create(ch.beekeeper.sdk.ui.activities.MessageInfoActivity messageInfoActivity) {
            // A null activity fails here with NullPointerException. The subcomponent never sees
            // it.
            Preconditions.checkNotNull(messageInfoActivity);
            return new ABM_CMIA_MessageInfoActivitySubcomponentImpl(messageInfoActivity);
        }
    }

    /**
     * Injects MandatoryCreatePinCodeActivity with the same members as the other activities. It
     * gets no PIN-specific extras.
     */
    private final class MandatoryCreatePinCodeActivitySubcomponentImpl
            implements ActivityBuildersModule_ContributeMandatoryCreatePinCodeActivity.MandatoryCreatePinCodeActivitySubcomponent {

        /**
         * The activity parameter is not stored. Only the instance passed to inject is populated.
         */
        private MandatoryCreatePinCodeActivitySubcomponentImpl(MandatoryCreatePinCodeActivity mandatoryCreatePinCodeActivity) {}

        /**
         * New RealmFactory per call from uIComponent's context. A null context throws
         * NullPointerException.
         */
        private RealmFactory realmFactory() {
            return new RealmFactory(Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * Populates the activity's fields in place and returns nothing.
         */
        @Override
        public void inject(MandatoryCreatePinCodeActivity mandatoryCreatePinCodeActivity) {
            injectMandatoryCreatePinCodeActivity(mandatoryCreatePinCodeActivity);
        }

        /**
         * Same order and null handling as the other injectors. A failed check leaves the later
         * fields unset.
         */
        private MandatoryCreatePinCodeActivity injectMandatoryCreatePinCodeActivity(MandatoryCreatePinCodeActivity mandatoryCreatePinCodeActivity) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(mandatoryCreatePinCodeActivity, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            Activity_MembersInjector.injectColors(mandatoryCreatePinCodeActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
            Activity_MembersInjector.injectAnalytics(mandatoryCreatePinCodeActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
            Activity_MembersInjector.injectViewModelFactory(mandatoryCreatePinCodeActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectBeekeeperConfig(mandatoryCreatePinCodeActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectPreferences(mandatoryCreatePinCodeActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectErrorHandler(mandatoryCreatePinCodeActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectNetwork(mandatoryCreatePinCodeActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectCredentials(mandatoryCreatePinCodeActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectRealmFactory(mandatoryCreatePinCodeActivity, realmFactory());
            BaseActivity_MembersInjector.injectAuthenticationErrorManager(mandatoryCreatePinCodeActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.authenticationErrorManager(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectAppLockController(mandatoryCreatePinCodeActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.appLockController(), "Cannot return null from a non-@Nullable component method"));
            return mandatoryCreatePinCodeActivity;
        }
    }

    /**
     * Creates the MandatoryCreatePinCodeActivity subcomponent for one activity instance.
     */
    private final class MandatoryCreatePinCodeActivitySubcomponentFactory
            implements ActivityBuildersModule_ContributeMandatoryCreatePinCodeActivity.MandatoryCreatePinCodeActivitySubcomponent.Factory {

        @Override
        public ActivityBuildersModule_ContributeMandatoryCreatePinCodeActivity.MandatoryCreatePinCodeActivitySubcomponent create(MandatoryCreatePinCodeActivity mandatoryCreatePinCodeActivity) {
            // Rejects a null activity with NullPointerException.
            Preconditions.checkNotNull(mandatoryCreatePinCodeActivity);
            return new MandatoryCreatePinCodeActivitySubcomponentImpl(mandatoryCreatePinCodeActivity);
        }
    }

    /**
     * Injects InviteUserActivity with the same twelve members as the other activities.
     */
    private final class InviteUserActivitySubcomponentImpl
            implements ActivityBuildersModule_ContributeInviteUserActivity.InviteUserActivitySubcomponent {

        /**
         * The activity parameter is not stored by this constructor.
         */
        private InviteUserActivitySubcomponentImpl(InviteUserActivity inviteUserActivity) {}

        /**
         * New RealmFactory per call, built from uIComponent's context, which must not be null.
         */
        private RealmFactory realmFactory() {
            return new RealmFactory(Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * Populates the given activity in place.
         */
        @Override
        public void inject(InviteUserActivity inviteUserActivity) {
            injectInviteUserActivity(inviteUserActivity);
        }

        /**
         * Same order and null handling as the other injectors.
         */
        private InviteUserActivity injectInviteUserActivity(InviteUserActivity inviteUserActivity) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(inviteUserActivity, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            Activity_MembersInjector.injectColors(inviteUserActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
            Activity_MembersInjector.injectAnalytics(inviteUserActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
            Activity_MembersInjector.injectViewModelFactory(inviteUserActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectBeekeeperConfig(inviteUserActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectPreferences(inviteUserActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectErrorHandler(inviteUserActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectNetwork(inviteUserActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectCredentials(inviteUserActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectRealmFactory(inviteUserActivity, realmFactory());
            BaseActivity_MembersInjector.injectAuthenticationErrorManager(inviteUserActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.authenticationErrorManager(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectAppLockController(inviteUserActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.appLockController(), "Cannot return null from a non-@Nullable component method"));
            return inviteUserActivity;
        }
    }

    /**
     * Creates the InviteUserActivity subcomponent for one activity instance.
     */
    private final class InviteUserActivitySubcomponentFactory
            implements ActivityBuildersModule_ContributeInviteUserActivity.InviteUserActivitySubcomponent.Factory {

        @Override
        public ActivityBuildersModule_ContributeInviteUserActivity.InviteUserActivitySubcomponent create(InviteUserActivity inviteUserActivity) {
            // Rejects a null activity with NullPointerException.
            Preconditions.checkNotNull(inviteUserActivity);
            return new InviteUserActivitySubcomponentImpl(inviteUserActivity);
        }
    }

    /**
     * Injects InternalBrowserActivity with the same twelve members as the other activities.
     */
    private final class InternalBrowserActivitySubcomponentImpl
            implements ActivityBuildersModule_ContributeInternalBrowserActivity.InternalBrowserActivitySubcomponent {

        /**
         * The activity parameter is not stored by this constructor.
         */
        private InternalBrowserActivitySubcomponentImpl(InternalBrowserActivity internalBrowserActivity) {}

        /**
         * New RealmFactory per call, built from uIComponent's context, which must not be null.
         */
        private RealmFactory realmFactory() {
            return new RealmFactory(Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * Populates the given activity in place.
         */
        @Override
        public void inject(InternalBrowserActivity internalBrowserActivity) {
            injectInternalBrowserActivity(internalBrowserActivity);
        }

        /**
         * Same order and null handling as the other injectors.
         */
        private InternalBrowserActivity injectInternalBrowserActivity(InternalBrowserActivity internalBrowserActivity) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(internalBrowserActivity, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            Activity_MembersInjector.injectColors(internalBrowserActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
            Activity_MembersInjector.injectAnalytics(internalBrowserActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
            Activity_MembersInjector.injectViewModelFactory(internalBrowserActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectBeekeeperConfig(internalBrowserActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectPreferences(internalBrowserActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectErrorHandler(internalBrowserActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectNetwork(internalBrowserActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectCredentials(internalBrowserActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectRealmFactory(internalBrowserActivity, realmFactory());
            BaseActivity_MembersInjector.injectAuthenticationErrorManager(internalBrowserActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.authenticationErrorManager(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectAppLockController(internalBrowserActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.appLockController(), "Cannot return null from a non-@Nullable component method"));
            return internalBrowserActivity;
        }
    }

    /**
     * Creates the InternalBrowserActivity subcomponent for one activity instance.
     */
    private final class InternalBrowserActivitySubcomponentFactory
            implements ActivityBuildersModule_ContributeInternalBrowserActivity.InternalBrowserActivitySubcomponent.Factory {

        @Override
        public ActivityBuildersModule_ContributeInternalBrowserActivity.InternalBrowserActivitySubcomponent create(InternalBrowserActivity internalBrowserActivity) {
            // Rejects a null activity with NullPointerException.
            Preconditions.checkNotNull(internalBrowserActivity);
            return new InternalBrowserActivitySubcomponentImpl(internalBrowserActivity);
        }
    }

    /**
     * Injects InformationActivity.
     */
    private final class InformationActivitySubcomponentImpl
            implements ActivityBuildersModule_ContributeInformationActivity.InformationActivitySubcomponent {

        /**
         * The activity parameter is not stored by this constructor.
         */
        private InformationActivitySubcomponentImpl(InformationActivity informationActivity) {}

        /**
         * New RealmFactory per call, built from uIComponent's context, which must not be null.
         */
        private RealmFactory realmFactory() {
            return new RealmFactory(Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * Populates the given activity in place.
         */
        @Override
        public void inject(InformationActivity informationActivity) {
            injectInformationActivity(informationActivity);
        }

    }
}
