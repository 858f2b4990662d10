#!/usr/bin/env python3
"""Writes the stand-in art: one solid shape for each image the app's art would give (the art is not in the tree).

Each entry: name -> (shape, fill, stroke, size, radius). A background has no size (the view sizes it); an icon or
illustration has the size its view shows it at. app_logo is a PNG, as the launcher and the notification's large
icon decode it as a bitmap. Run from the project's root: python3 tools/stand-in-art.py
"""
import struct
import zlib

RES = "src/main/res/"
RECT, OVAL = "rectangle", "oval"

# name: (shape, fill, stroke "width:colour" or None, size "w:h" in dp or None, corner radius in dp or 0)
ART = {
    # backgrounds behind text: light fills under dark text, dark fills under white text
    "cbcc_homepage_banner": (RECT, "#1A2E52", None, None, 12),  # under white and gold text
    "cbcc_homepage_banner_en": (RECT, "#13294B", None, None, 12),
    "classic_tier_gradiant_bg": (RECT, "#E6E6E6", None, None, 12),
    "silver_tier_gradiant_bg": (RECT, "#D3DAE1", None, None, 12),
    "gold_tier_gradiant_bg": (RECT, "#8C6A2F", None, None, 12),
    "platinum_tier_gradiant_bg": (RECT, "#3C3C46", None, None, 12),
    "gold_card_background": (RECT, "#EAD7A8", None, None, 12),
    "silver_card_background": (RECT, "#DDE2E7", None, None, 12),
    "gold_border_round_corner_bkg_cbcc": (RECT, "#FFFFFF", "2:#C9A45C", None, 8),
    "grey_border_round_corner_bkg_cbcc": (RECT, "#FFFFFF", "1:#C4C4C4", None, 8),
    "gold_member_only_bg": (RECT, "#8C6A2F", "1:#C9A45C", None, 8),
    "silver_member_only_bg": (RECT, "#5F6B76", "1:#A7A9AC", None, 8),
    "grey_border_round_corner_bkg": (RECT, "#4A4A4A", "1:#C4C4C4", None, 8),
    "gold_round_bg": (RECT, "#A67C2E", None, None, 20),
    "green_round_bg": (RECT, "#2E7D32", None, None, 20),
    "green_border_round_corner_bkg": (RECT, "#E6F4EA", "1:#1E8E3E", None, 12),
    "red_border_round_corner_bkg": (RECT, "#FDECEA", "1:#D93025", None, 12),
    "grey_rounded_bg": (RECT, "#6F6F6F", None, None, 12),
    "round_profile_gold": (RECT, "#A0762A", None, None, 12),
    "home_guest_bkg": (RECT, "#F2F6FA", None, None, 0),
    "place_holder_background": (RECT, "#E0E0E0", None, None, 0),
    "ic_placeholder_carousel": (RECT, "#DADFE5", None, None, 0),
    "shukran_new": (RECT, "#E3EEF8", None, None, 12),
    "shukran_new_ar": (RECT, "#E8EEF5", None, None, 12),
    "ic_expand_more": (OVAL, "#9B9B9B", None, None, 0),
    "ic_expand_less": (OVAL, "#0E6EB8", None, None, 0),
    # icons
    "arrow_gray_left": (OVAL, "#9B9B9B", None, "16:16", 0),
    "arrow_gray_right": (OVAL, "#6F6F6F", None, "16:16", 0),
    "black_arrow_right": (OVAL, "#222222", None, "16:16", 0),
    "black_arrow_right_ar": (OVAL, "#333333", None, "16:16", 0),
    "ic_brown_arrow": (OVAL, "#8B5A2B", None, "16:16", 0),
    "ic_arrow_down_black_opac": (OVAL, "#8A8A8A", None, "16:16", 0),
    "ic_credit_arrow": (OVAL, "#1E8E3E", None, "16:16", 0),
    "ic_debit_arrow": (OVAL, "#D93025", None, "16:16", 0),
    "ic_card_giftcard": (RECT, "#C2185B", None, "20:20", 3),
    "ic_help_black": (OVAL, "#455A64", None, "20:20", 0),
    "ic_rules_book_icon": (RECT, "#6D4C41", None, "20:20", 2),
    "ic_shukran_logo_grey": (OVAL, "#9B9B9B", None, "20:20", 0),
    "ic_arrow_back_black_24dp": (OVAL, "#222222", None, "24:24", 0),
    "ic_check": (OVAL, "#1E8E3E", None, "24:24", 0),
    "locked": (OVAL, "#757575", None, "24:24", 0),
    "ic_cross_red": (OVAL, "#D93025", None, "24:24", 0),
    "ic_invoice_icon": (RECT, "#5C6BC0", None, "24:24", 3),
    "ic_flash_off": (OVAL, "#757575", None, "32:32", 0),
    "ic_flash_on": (OVAL, "#FBC02D", None, "32:32", 0),
    "ic_nav_home": (RECT, "#0E6EB8", None, "24:24", 2),
    "ic_nav_offers": (OVAL, "#0E6EB8", None, "24:24", 0),
    "ic_nav_brands": (RECT, "#0E6EB8", None, "24:24", 8),
    "ic_nav_account": (OVAL, "#0E6EB8", None, "24:20", 0),
    "ic_nav_tier_offers": (RECT, "#0E6EB8", None, "24:16", 4),
    "ic_transactions": (RECT, "#0E6EB8", None, "32:32", 6),
    "ic_claim_shukran": (RECT, "#7B1FA2", None, "32:32", 6),
    "ic_gold_member": (OVAL, "#B8860B", None, "32:32", 0),
    "ic_gift_card": (RECT, "#D81B60", None, "32:32", 6),
    "ic_offers": (OVAL, "#F05A4A", None, "32:32", 0),
    "ic_purchase": (RECT, "#00897B", None, "32:32", 6),
    "ic_shukran_nav": (OVAL, "#1B1464", None, "32:32", 0),
    "ic_pending": (OVAL, "#F9A825", None, "64:64", 0),
    "ic_tick_round_bg": (OVAL, "#1E8E3E", None, "64:64", 0),
    "ic_play_game": (OVAL, "#F05A4A", None, "56:56", 0),
    "ic_person_gold": (OVAL, "#8C6A2F", None, "64:64", 0),
    "ic_person_silver": (OVAL, "#5F6B76", None, "64:64", 0),
    "ic_user_default": (OVAL, "#BDBDBD", None, "64:64", 0),
    "member_start_point": (OVAL, "#4A4A4A", None, "12:12", 0),
    "silver_start_point": (OVAL, "#8E9AA6", None, "12:12", 0),
    "gold_tier_sart_point": (OVAL, "#B8955B", None, "12:12", 0),
    "platinum_start_point": (OVAL, "#3C3C46", None, "12:12", 0),
    "celebration": (OVAL, "#FFB300", None, "24:24", 0),
    "shukran_logo": (RECT, "#0E6EB8", None, "120:40", 8),
    "shukran_notification": (OVAL, "#FFFFFF", None, "24:24", 0),
    # steps of the tier introduction: each step its own colour
    "steps_cta": (OVAL, "#0E6EB8", None, "48:48", 0),
    "steps_sta_1": (OVAL, "#00897B", None, "48:48", 0),
    "steps_cta_2": (OVAL, "#6A1B9A", None, "48:48", 0),
    "arabic_steps_cta": (OVAL, "#1565C0", None, "48:48", 0),
    "arabic_steps_cta_1": (OVAL, "#00796B", None, "48:48", 0),
    "arabic_steps_cta_2": (OVAL, "#7B1FA2", None, "48:48", 0),
    # illustrations
    "gold_onboarding": (OVAL, "#B8955B", None, "64:64", 0),
    "silver_onboarding": (OVAL, "#8E9AA6", None, "64:64", 0),
    "platinum_onboarding": (OVAL, "#3C3C46", None, "64:64", 0),
    "member_tier_image": (OVAL, "#4A4A4A", None, "120:120", 0),
    "silver_tier_image": (OVAL, "#8E9AA6", None, "120:120", 0),
    "gold_tier_image": (OVAL, "#B8955B", None, "120:120", 0),
    "platinum_tier_image": (OVAL, "#3C3C46", None, "120:120", 0),
    "member_tiers_words": (RECT, "#6B6B6B", None, "160:40", 20),
    "member_tiers_words_arabic": (RECT, "#7A7A7A", None, "160:40", 20),
    "silver_tiers_words": (RECT, "#A7B1BB", None, "160:40", 20),
    "silver_tiers_words_arabic": (RECT, "#B3BCC5", None, "160:40", 20),
    "gold_tiers_words": (RECT, "#C9A45C", None, "160:40", 20),
    "gold_tiers_words_arabic": (RECT, "#D4B170", None, "160:40", 20),
    "platinum_tiers_words": (RECT, "#55555F", None, "160:40", 20),
    "platinum_tiers_words_arabic": (RECT, "#62626C", None, "160:40", 20),
    "onbording_illustration_2": (RECT, "#BBDEFB", None, "240:180", 16),
    "onbording_illustration_2_arabic": (RECT, "#B3D4F5", None, "240:180", 16),
    "onbording_illustration_3": (RECT, "#C8E6C9", None, "240:180", 16),
    "onbording_illustration_3_arabic": (RECT, "#BFE0C0", None, "240:180", 16),
    "guest_entertainer": (RECT, "#7E57C2", None, "300:200", 16),
    "guest_entertainer_ar": (RECT, "#8E67D2", None, "300:200", 16),
}

# a radio button's background: the checked one (white text) stands out
SELECTORS = {
    "currency_selector": [("state_checked", (RECT, "#8C6A2F", "2:#B8955B", None, 8)),
                          (None, (RECT, "#FFFFFF", "1:#C4C4C4", None, 8))],
}

# an arrow the code turns to show its state: a bar on its left half, so that each turn shows
INSETS = {
    "ic_chevron_left_black": ("insetRight", "12dp", (RECT, "#444444", None, "12:24", 2)),
}

HEAD = '<?xml version="1.0" encoding="utf-8"?>\n'
NS = 'xmlns:android="http://schemas.android.com/apk/res/android"'


def shape(spec, ns=True):
    kind, fill, stroke, size, radius = spec
    lines = ['<shape %sandroid:shape="%s">' % (NS + " " if ns else "", kind), '    <solid android:color="%s" />' % fill]
    if stroke:
        width, colour = stroke.split(":")
        lines.append('    <stroke android:width="%sdp" android:color="%s" />' % (width, colour))
    if radius:
        lines.append('    <corners android:radius="%ddp" />' % radius)
    if size:
        w, h = size.split(":")
        lines.append('    <size android:width="%sdp" android:height="%sdp" />' % (w, h))
    return lines + ["</shape>"]


def write(name, text):
    with open(RES + "drawable/" + name + ".xml", "w") as out:
        out.write(HEAD + "<!-- stand-in art (tools/stand-in-art.py) -->\n" + text + "\n")


def png(path, width, height, rgb):
    """A PNG of one solid colour."""
    rows = b"".join(b"\0" + bytes(rgb) * width for _ in range(height))

    def chunk(tag, data):
        return struct.pack(">I", len(data)) + tag + data + struct.pack(">I", zlib.crc32(tag + data) & 0xFFFFFFFF)
    with open(path, "wb") as out:
        out.write(b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0))
                  + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b""))


for name, spec in ART.items():
    write(name, "\n".join(shape(spec)))
for name, (side, inset, spec) in INSETS.items():
    write(name, "\n".join(['<inset %s android:%s="%s">' % (NS, side, inset)]
                          + ["    " + line for line in shape(spec, ns=False)] + ["</inset>"]))
for name, states in SELECTORS.items():
    lines = ["<selector %s>" % NS]
    for state, spec in states:
        lines.append("    <item%s>" % (' android:%s="true"' % state if state else ""))
        lines += ["        " + line for line in shape(spec, ns=False)]
        lines.append("    </item>")
    write(name, "\n".join(lines + ["</selector>"]))
png(RES + "mipmap/app_logo.png", 96, 96, (0x0E, 0x6E, 0xB8))
