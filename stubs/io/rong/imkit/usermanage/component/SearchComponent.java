// Stand-in for the IM kit's (io.rong, not served) search box component; only its listener type is used.
package io.rong.imkit.usermanage.component;

public class SearchComponent {

    public interface OnSearchQueryListener {
        void onClickSearch(String query);

        void onSearch(String query);
    }
}
