/*
 * Subclasses supply the layout, presenter and setup steps, and onCreateView runs them in a fixed
 * order: bind the views, then createPresenter, then initData with the saved state, then initView.
 * Because of that order, both init methods can already use the bound views and the presenter.
 * openActivity, showToast and the loading helpers act on the host activity. They rely on the
 * fragment being attached to one.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

// Inflates the layout, binds its views through the hand-written _ViewBinding and creates the presenter.
public abstract class BaseFragment<P> extends Fragment {
    public P presenter;
    public Unbinder unbinder;
    public ProgressDialog loading;

    public abstract int getLayoutId();

    public abstract P createPresenter();

    public abstract void initData(Bundle savedInstanceState);

    public abstract void initView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = createPresenter();
        initData(savedInstanceState);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in onCreateView, so this relies on that method having run for the
        // current view.
        unbinder.unbind();
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        // The dialog is created on the first call and reused afterwards, so repeated show and hide
        // calls act on one dialog.
        if (loading == null) {
            loading = new ProgressDialog(getActivity());
        }
        loading.show();
    }

    public void hideLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }
}
