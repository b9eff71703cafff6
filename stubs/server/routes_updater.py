"""Stand-in for the app update server (api.updater.example): the version check and the APK
download. Releases come from state["releases"] when a test has put them there, else from
updater/releases.json; each names its APK file in updater/."""
import json
import os

from core import HttpError, json_response, raw, route, state

HERE = os.path.join(os.path.dirname(os.path.abspath(__file__)), "updater")
HOST = "api.updater.example"
FILES_PATH = "/android-updater/v1/files"


def releases():
    if "releases" in state:
        return state["releases"]
    with open(os.path.join(HERE, "releases.json"), encoding="utf-8") as f:
        return json.load(f)


@route("GET", HOST, "/android-updater/v1/version/check")
def version_check(req):
    """The latest release of app/bucket/prefix; 404 when there is none."""
    app, bucket, prefix = req.query.get("app", ""), req.query.get("bucket", ""), req.query.get("prefix", "")
    matching = [r for r in releases()
                if r["app"] == app and r["bucket"] == bucket and r.get("prefix", "") == prefix]
    if not matching:
        raise HttpError(404, "no release of %s in %s" % (app, bucket))
    latest = max(matching, key=lambda r: r["versionCode"])
    return json_response({
        "versionCode": latest["versionCode"],
        "versionName": latest["versionName"],
        "releaseNotes": latest.get("releaseNotes", ""),
        "url": "https://%s%s/%s/%s" % (HOST, FILES_PATH, bucket, latest["file"]),
    })


@route("GET", HOST, FILES_PATH + "/{bucket}/{name}")
def download(req):
    release = next((r for r in releases()
                    if r["bucket"] == req.params["bucket"] and r["file"] == req.params["name"]), None)
    path = os.path.join(HERE, req.params["name"])
    if release is None or not os.path.isfile(path):
        raise HttpError(404, "no file %s" % req.params["name"])
    with open(path, "rb") as f:
        return raw(f.read(), "application/vnd.android.package-archive")
