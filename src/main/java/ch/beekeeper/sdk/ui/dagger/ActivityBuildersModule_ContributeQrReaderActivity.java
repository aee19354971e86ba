/*
 * Binds QrReaderActivity's class key to a subcomponent factory, so the activity's fields can be
 * injected from the enclosing component's graph.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.activities.QrReaderActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = ActivityBuildersModule_ContributeQrReaderActivity.QrReaderActivitySubcomponent.class)
public abstract class ActivityBuildersModule_ContributeQrReaderActivity {
    private ActivityBuildersModule_ContributeQrReaderActivity() {}

    /**
     * Keyed by the exact class, so a lookup with a subclass instance finds no entry here.
     */
    @Binds
    @IntoMap
    @ClassKey(QrReaderActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(QrReaderActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface QrReaderActivitySubcomponent extends AndroidInjector<QrReaderActivity> {
        /**
         * Its create call yields a subcomponent for the QrReaderActivity instance passed in.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<QrReaderActivity> {}
    }
}
