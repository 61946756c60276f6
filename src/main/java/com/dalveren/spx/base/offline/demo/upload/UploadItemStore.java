/*
 * An in-memory singleton list of UploadItems, seeded with five samples, that the demo scheduler
 * and jobs read and shrink. addItem, getItems, findItems and removeItem are synchronized on the
 * store, so scheduler and job threads can call them concurrently. Reads return new lists, so
 * callers never iterate the shared list itself.
 */
package com.dalveren.spx.base.offline.demo.upload;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UploadItemStore {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created eagerly at class load, so getInstance needs no locking; building it also builds the
     * sample list.
     */
    public static UploadItemStore instance = new UploadItemStore();
    public List<UploadItem> items = createSampleItems();

    public static UploadItemStore getInstance() {
        return instance;
    }


    public synchronized void addItem(UploadItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 12317, new Class[]{UploadItem.class}, Void.TYPE).isSupported) {
            return;
        }
        items.add(item);
    }

    public UploadItem createSampleItem(int id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 12314, new Class[]{Integer.TYPE}, UploadItem.class);
        if (result.isSupported) {
            return (UploadItem) result.result;
        }
        // For id 7 this gives movieId "7", status 1, name "movie7" and the single URL "url7".
        return new UploadItem(String.valueOf(id), 1, "movie" + id, "url" + id);
    }

    public final List<UploadItem> createSampleItems() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12313, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Statuses 1, 2, 5, 4, 5: with DemoUploadJob succeeding only below 3, items "1" and "2"
        // upload and are removed, while "3", "4" and "5" fail and postpone by 25000, 20000 and
        // 25000.
        UploadItem snowPiercer = new UploadItem("1", 1, "movie1", "url1", "url11");
        UploadItem station = new UploadItem("2", 2, "movie2", "url2", "url22");
        UploadItem devs = new UploadItem("3", 5, "movie3", "url3", "url33");
        UploadItem ms = new UploadItem("4", 4, "movie4", "url4");
        UploadItem cadc = new UploadItem("5", 5, "movie5", "url5", "url55");

        List<UploadItem> movies = new ArrayList<>();
        movies.add(snowPiercer);
        movies.add(station);
        movies.add(devs);
        movies.add(ms);
        movies.add(cadc);
        return movies;
    }

    public synchronized List<UploadItem> getItems() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12312, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // A copy, so iterating it is not disturbed by a concurrent removeItem.
        return new ArrayList<>(items);
    }

    public synchronized List<UploadItem> findItems(String movieId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{movieId}, this, changeQuickRedirect, false, 12316, new Class[]{String.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<UploadItem> allItems = this.items;
        List<UploadItem> result = new ArrayList<>();
        for (int i = 0; i < allItems.size(); i++) {
            UploadItem movieItem = allItems.get(i);
            // A null movieId argument matches nothing; the loop breaks at the first match, so the
            // result holds zero or one item.
            if (movieItem.movieId.equals(movieId)) {
                result.add(movieItem);
                break;
            }
        }
        return result;
    }

    public synchronized void removeItem(String movieId) {
        if (PatchProxy.proxy(new Object[]{movieId}, this, changeQuickRedirect, false, 12318, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        for (Iterator<UploadItem> iterator = items.iterator(); iterator.hasNext();) {
            // TextUtils.equals treats two nulls as equal; only the first matching item is removed,
            // and an absent id changes nothing.
            if (TextUtils.equals(iterator.next().movieId, movieId)) {
                iterator.remove();
                return;
            }
        }
    }
}
