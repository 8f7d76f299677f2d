package com.brisario.data.model;

parcelable ProductVideoPicBean;
