/*
 * Lists posts with a title, praise and reply counts, and up to two preview images chosen from the
 * post's images. getView first filters the post's image ids by the sizes in its img_wh map and
 * keeps only images at least 120 pixels in each direction. It then shows a single-image view when
 * exactly one image qualifies, or the two-image layout when two or more do. setPosts and
 * appendPosts ignore null or empty input entirely, so setPosts cannot be used to empty the list.
 */
package com.eltevio.dgc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltevio.dgc.ImageUrls;
import com.eltevio.dgc.entity.api.PostsSimpleInfo;

import ibuger.qsjz.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class PostsSimpleAdapter extends BaseAdapter{
    private Context context;
    /**
     * Owned list, filled only through setPosts and appendPosts.
     */
    private List<PostsSimpleInfo> posts;
    
    
    public PostsSimpleAdapter(Context context){
        this.context = context;
        this.posts = new ArrayList<PostsSimpleInfo>();
    }
    
    /**
     * A null or empty list is ignored: the existing posts stay and no rebind happens.
     */
    public void setPosts(List<PostsSimpleInfo> posts){
        if (posts != null && posts.size() > 0) {
            this.posts.clear();
            this.posts.addAll(posts);
            notifyDataSetChanged();
        } 
    }
    
    public void appendPosts(List<PostsSimpleInfo> posts){
        if (posts != null && posts.size() > 0) {
            this.posts.addAll(posts);
            notifyDataSetChanged();
        } 
    }
    
    @Override
    public int getCount() {
        return posts.size();
    }

    @Override
    public PostsSimpleInfo getItem(int position) {
        return posts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PostsSimpleInfo info = posts.get(position);
        List<String> imgList = info.getImg_list();
        // A LinkedHashMap keeps the img_list order, so the first images that qualify are the ones
        // shown. Duplicate ids in img_list collapse into one entry.
        Map<String,Map<String,Integer>> validImgSize = new LinkedHashMap<>();
        if(imgList!=null && imgList.size()>0){
            for(int i=0;i<imgList.size();i++){
                Map<String,String> imgWh = info.getImg_wh();
                if(imgWh!=null){
                    // Sizes are looked up under "w" or "h" followed by the image id. A missing
                    // entry counts as 0 and so fails the filter, and a non-numeric value makes
                    // parseInt throw NumberFormatException.
                    String widthStr = imgWh.get("w"+imgList.get(i));
                    String heightStr = imgWh.get("h"+imgList.get(i));
                    int w = (widthStr!=null)?Integer.parseInt(widthStr):0;
                    int h = (heightStr!=null)?Integer.parseInt(heightStr):0;
                    //过滤尺寸很小的图片
                    if(w>=120 && h>=120) {
                        // For example, 640 by 480 passes and is stored as {w=640, h=480}, while
                        // 640 by 100 fails because its height is under 120. Only the keys of this
                        // map are used later.
                        Map<String, Integer> wh = new HashMap<>();
                        wh.put("w", w);
                        wh.put("h", h);
                        validImgSize.put(imgList.get(i), wh);
                    }
                }
            }
        }
        PostsSimpleViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new PostsSimpleViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.common_posts_item, parent, false);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.posts_title_tv);
            viewHolder.twoPicLayout = (LinearLayout) convertView.findViewById(R.id.posts_item_simple_two_pic);
            viewHolder.onePicView = (ImageView) convertView.findViewById(R.id.posts_item_simple_one_pic_iv1);
            viewHolder.twoPicViews[0] = (ImageView) convertView.findViewById(R.id.posts_item_simple_two_pic_iv1);
            viewHolder.twoPicViews[1] = (ImageView) convertView.findViewById(R.id.posts_item_simple_two_pic_iv2);
            viewHolder.replyNumView = (TextView) convertView.findViewById(R.id.common_reply_num);
            viewHolder.praiseNumView = (TextView) convertView.findViewById(R.id.common_praise_num);
            
            // Both image areas start hidden, and they are hidden again on every bind below.
            viewHolder.onePicView.setVisibility(View.GONE);
            viewHolder.twoPicLayout.setVisibility(View.GONE);
            
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (PostsSimpleViewHolder) convertView.getTag();
        }
        viewHolder.titleView.setText(""+info.getSubject());
        // A null praise count is shown as "0", while the reply count is appended as it is.
        viewHolder.praiseNumView.setText(context.getString(R.string.oc_un_zan)+(info.getPraise_num() ==null ? "0" : info.getPraise_num()));
        viewHolder.replyNumView.setText(context.getString(R.string.oc_comment)+info.getReply_num());
        
        // Hiding both areas before the loop is what clears the images from a recycled row when the
        // current post has no qualifying image.
        viewHolder.onePicView.setVisibility(View.GONE);
        viewHolder.twoPicLayout.setVisibility(View.GONE);

        Iterator<Entry<String, Map<String, Integer>>> iterator = validImgSize.entrySet().iterator();
        int count = 0;
        while (iterator.hasNext()) {
            Entry<String, Map<String, Integer>> next = iterator.next();
            // With exactly one qualifying image only the single view is used. With two or more,
            // images fill the two slots in order, indexed by count.
            if (validImgSize.size() < 2) {
                // one pic
                viewHolder.onePicView.setVisibility(View.VISIBLE);
                // Requests a 500 by 300 version of the image; both branches ask for the same size.
                String imgUrl = ImageUrls.getSizedImageUrl(context, R.string.comm_cut_img_url, next.getKey(), 500, 300, false);
                Glide
                        .with(context)
                        .load(imgUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(viewHolder.onePicView);
            }else{
                // two pics
                viewHolder.twoPicLayout.setVisibility(View.VISIBLE);
                String imgUrl = ImageUrls.getSizedImageUrl(context, R.string.comm_cut_img_url, next.getKey(), 500, 300, false);
                Glide
                        .with(context)
                        .load(imgUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(viewHolder.twoPicViews[count]);
            }
            // The loop stops after the second image, when count is 1, so at most two images load
            // and twoPicViews is never indexed past 1. With one image the loop ends on its own
            // after the first pass.
            if(count==1){
                break;
            }else{
                count++;
                continue;
            }
        }
        return convertView;
    }

    
    class PostsSimpleViewHolder{
        TextView titleView;
        LinearLayout twoPicLayout;
        ImageView onePicView;
        TextView replyNumView;
        TextView praiseNumView;
        ImageView[] twoPicViews = new ImageView[2];
    }
    
   
    
    
    
}
