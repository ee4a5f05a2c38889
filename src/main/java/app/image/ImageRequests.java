package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import c.c.a.j;
import c.c.a.k;
import c.c.a.p.h;
import c.c.a.p.m;
import c.c.a.s.e;

public class ImageRequests extends k {

    public ImageRequests(c.c.a.c_2 glide, h connectivityMonitor,
                               m requestTracker, Context context) {
        super(glide, connectivityMonitor, requestTracker, context);
    }

    @Override
    public <ResourceType> j<ResourceType> a(Class<ResourceType> resourceClass) {
        // Every builder is an ImageRequestBuilder, which lets b(), c() and a(Integer) cast their
        // results.
        return new ImageRequestBuilder<>(b, this, resourceClass, c_4);
    }

    @Override
    public j<Bitmap> b() {
        return (ImageRequestBuilder<Bitmap>)a(Bitmap.class).a(k.m);
    }

    @Override
    public j<Drawable> c() {
        return (ImageRequestBuilder<Drawable>)a(Drawable.class);
    }

    @Override
    public void a(e options) {
        // Stored options are always ImageRequestOptions; other options are copied into a new
        // instance first.
        if (options instanceof ImageRequestOptions) {
            super.a(options);
        } else {
            super.a(new ImageRequestOptions().a(options));
        }
    }

    @Override
    public j<Drawable> a(Integer resourceId)
    {
        return (ImageRequestBuilder<Drawable>)c().a(resourceId);
    }
}
