package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for Fragmentation's SupportFragment: an androidx Fragment told onSupportVisible when it
 * becomes the one the user sees. It is seen while it is resumed, not hidden, its user-visible hint
 * is set (a pager's current page) and its parent SupportFragment, if any, is seen; its
 * SupportFragment children follow it.
 */
public class SupportFragment extends Fragment {
    private boolean mSupportVisible;

    public void onSupportVisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isShownToUser()) {
            dispatchSupportVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchSupportVisible(isShownToUser());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            dispatchSupportVisible(isShownToUser());
        }
    }

    private boolean isShownToUser() {
        Fragment parent = getParentFragment();
        return !isHidden() && getUserVisibleHint()
                && (!(parent instanceof SupportFragment) || ((SupportFragment) parent).mSupportVisible);
    }

    private void dispatchSupportVisible(boolean visible) {
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            onSupportVisible();
        }
        if (!isAdded()) {
            return;
        }
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment && child.isResumed()) {
                SupportFragment fragment = (SupportFragment) child;
                fragment.dispatchSupportVisible(visible && fragment.isShownToUser());
            }
        }
    }
}
